/*
 * Switches the add-app-lock title bar into search mode when its search menu button is tapped; the
 * view-mode listener switches it back to normal view mode.
 */
package app.applock.listener;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.AddAppLockActivity;

public final class AddAppLockSearchListener implements TitleBar.MenuItemAction {
    public final AddAppLockActivity activity;

    public AddAppLockSearchListener(AddAppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTitleButtonClick(View view) {
        AddAppLockActivity activity = this.activity;

        activity.titleBar.setTitleMode(TitleBar.TitleMode.Search);
    }
}
