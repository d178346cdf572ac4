/*
 * Opens the disguise lock guide screen from the menu button in the disguise lock title bar; the
 * disguise lock screen stays open underneath.
 */
package app.applock.listener;

import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.DisguiseLockActivity;
import fancy.lib.applock.ui.activity.DisguiseLockGuideActivity;

public final class DisguiseLockGuideListener implements TitleBar.MenuItemAction {
    public final DisguiseLockActivity activity;

    public DisguiseLockGuideListener(DisguiseLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTitleButtonClick(View view) {
        DisguiseLockActivity activity = this.activity;

        activity.startActivity(new Intent(activity, DisguiseLockGuideActivity.class));
    }
}
