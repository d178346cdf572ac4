/*
 * Opens the break-in alert settings screen from the list's title bar menu button. The new screen
 * is started from the list activity, and the list activity is not finished.
 */
package app.applock.listener;

import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.BreakInAlertListActivity;
import fancy.lib.applock.ui.activity.BreakInAlertSettingActivity;

public final class BreakInAlertListSettingsListener implements TitleBar.MenuItemAction {
    public final BreakInAlertListActivity activity;

    public BreakInAlertListSettingsListener(BreakInAlertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTitleButtonClick(View view) {
        BreakInAlertListActivity activity = this.activity;

        activity.startActivity(new Intent(activity, BreakInAlertSettingActivity.class));
    }
}
