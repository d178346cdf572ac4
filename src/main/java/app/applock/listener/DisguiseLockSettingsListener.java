/*
 * Calls deselectAll on the disguise lock presenter when its title bar menu button is tapped; it is
 * the counterpart of the right action listener's selectAll.
 */
package app.applock.listener;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.DisguiseLockActivity;
import contract.DisguiseLockPresenter2;

public final class DisguiseLockSettingsListener implements TitleBar.MenuItemAction {
    public final DisguiseLockActivity activity;

    public DisguiseLockSettingsListener(DisguiseLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTitleButtonClick(View view) {
        ((DisguiseLockPresenter2) activity.presenterHolder.getPresenter()).deselectAll();
    }
}
