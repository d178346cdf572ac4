package sidemessage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import app.core.AppLicenseController;

/**
 * Picks the home side message: 1 asks to allow notifications while they are off, 0 offers
 * premium outside the trial, -1 shows none. A closed message stays away for three days.
 */
public final class SideMessageHelper {
    private static final long CLOSED_INTERVAL = 3 * 24 * 60 * 60 * 1000L;

    public static int getMessageType(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()
                && isClosedLongAgo(now, prefs.getLong("close_enable_notification_side_message_time", 0L))) {
            return 1;
        }
        if (!AppLicenseController.isInTrialPeriod(context)
                && isClosedLongAgo(now, prefs.getLong("close_premium_side_message_time", 0L))) {
            return 0;
        }
        return -1;
    }

    private static boolean isClosedLongAgo(long now, long closeTime) {
        return closeTime <= 0 || now - closeTime > CLOSED_INTERVAL || now < closeTime;
    }
}
