/*
 * Title bar menu action that opens the break-in alert settings screen from the after-unlock alerts
 * screen with an explicit intent. The current activity is not finished, so it stays on the back
 * stack beneath the new screen.
 */
package app.applock.listener;

import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.BreakInAlertSettingActivity;
import fancy.lib.applock.ui.activity.BreakInAlertsAfterUnlockActivity;

public final class BreakInAlertsAfterUnlockSettingsListener implements TitleBar.MenuItemAction {
    public final BreakInAlertsAfterUnlockActivity activity;

    public BreakInAlertsAfterUnlockSettingsListener(BreakInAlertsAfterUnlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleButtonClick(View view) {
        Intent intent = new Intent(activity, BreakInAlertSettingActivity.class);
        activity.startActivity(intent);
    }
}
