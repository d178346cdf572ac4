/*
 * Long-click handler that ends the disguise-lock guide. When the guide was opened to turn the
 * disguise lock on afterwards, it starts the disguise lock screen and may show a confirmation
 * toast. In every case it records in the "app_lock" preferences that the guide was shown, then
 * finishes the guide.
 */
package app.applock.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import fancy.lib.applock.ui.activity.DisguiseLockActivity;
import fancy.lib.applock.ui.activity.DisguiseLockGuideActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class DisguiseLockGuideLongClickListener implements View.OnLongClickListener {
    public final DisguiseLockGuideActivity activity;

    public DisguiseLockGuideLongClickListener(DisguiseLockGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (activity.shouldOpenDisguiseLockAfterDone) {
            // Start disguise lock
            Intent intent = new Intent(activity, DisguiseLockActivity.class);
            activity.startActivity(intent);

            SharedPreferences preferences = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);

            // The flag defaults to false when the preferences cannot be read, which lets the toast
            // show.
            boolean hasShownBreakInAlertPermissionGuide = false;

            if (preferences != null) {
                hasShownBreakInAlertPermissionGuide = preferences.getBoolean("has_shown_break_in_alert_permission_guide", false);
            }

            // Show the toast only while the break-in alert permission guide has not been shown
            if (!hasShownBreakInAlertPermissionGuide) {
                final String toastString = activity.getString(R.string.toast_disguise_lock_enabled,
                        activity.getString(R.string.title_disguise));
                Toast toast = Toast.makeText(activity, toastString, Toast.LENGTH_SHORT);
                toast.show();
            }
        }

        // The shown flag is written with apply, which saves in the background, whether or not the
        // disguise lock was started above.
        SharedPreferences preferences = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor;
        if (preferences == null) {
            preferencesEditor = null;
        } else {
            preferencesEditor = preferences.edit();
        }
        if (preferencesEditor != null) {
            preferencesEditor.putBoolean("shown_disguise_lock_guide", true);
            preferencesEditor.apply();
        }

        activity.finish();
        // Returning true consumes the long click, so no ordinary click follows on the finished
        // guide.
        return true;
    }
}
