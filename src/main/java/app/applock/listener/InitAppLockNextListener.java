/*
 * Click handler for the next step of the initial app lock setup. It hands the adapter's selected
 * apps to the router under a fixed key, opens the pattern setup screen and finishes the current
 * one.
 */
package app.applock.listener;

import android.content.Intent;
import android.view.View;

import fancy.lib.applock.ui.activity.InitAppLockActivity;
import fancy.lib.applock.ui.activity.InitLockPatternActivity;

import java.util.HashSet;

import router.RouterManager;

public final class InitAppLockNextListener implements View.OnClickListener {
    public final InitAppLockActivity activity;

    public InitAppLockNextListener(InitAppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HashSet selections = activity.adapter.selectedApps;
        Intent intent = new Intent(activity, InitLockPatternActivity.class);
        // The selection travels through the router rather than as an intent extra, and it is
        // stored before the next activity starts; the receiver must use the same key string.
        RouterManager.getInstance().putSelectedApps(selections, "init_applock_pattern://selected_apps");
        activity.startActivity(intent);
        activity.finish();
    }
}
