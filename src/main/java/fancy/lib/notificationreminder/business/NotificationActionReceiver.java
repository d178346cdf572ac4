/*
 * Handles taps on reminder notification actions. When the action is the dismiss action and a
 * non-negative notification id is attached, it cancels that notification and logs an analytics
 * event naming the notification's jump target.
 */
package fancy.lib.notificationreminder.business;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import logging.Logger2;

import java.util.HashMap;

import analytics.Analytics;

public class NotificationActionReceiver extends BroadcastReceiver {
    public static final Logger2 LOG = new Logger2("NotificationActionReceiver");

    @Override
    public final void onReceive(Context context, Intent intent) {
        LOG.info("==> onReceive");
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            // -1 is the fallback when the extra is absent, so the check below skips intents that
            // carry no usable id.
            int intExtra = intent.getIntExtra("key_notification_id", -1);
            if (intExtra >= 0) {
                String stringExtra = intent.getStringExtra("key_notification_jump_to");
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                // Any other non-empty action passes the checks but does nothing here.
                if (action.equals("notification_action_dismiss")) {
                    notificationManager.cancel(intExtra);
                    LOG.info("dismiss notification: " + intExtra);
                    Analytics analytics = Analytics.getInstance();
                    HashMap<String, String> params = new HashMap<>();
                    // An empty or missing jump target is reported as the literal text "null", so
                    // the parameter is always present.
                    params.put("to", TextUtils.isEmpty(stringExtra) ? "null" : stringExtra);
                    analytics.logEvent("CLK_NotificationReminderDismissButton", params);
                }
            }
        }
    }
}
