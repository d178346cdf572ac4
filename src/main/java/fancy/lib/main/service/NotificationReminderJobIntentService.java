/*
 * Posts a junk-clean reminder when work arrives, unless the last one was posted less than a day
 * ago, per a timestamp in the "notification_reminder" preferences. On Android O and later it first
 * makes the channel. The notification opens the junk cleaner through a jump intent and carries a
 * dismiss action that broadcasts to NotificationActionReceiver with this notification's id. The
 * time is saved only after notify succeeds.
 */
package fancy.lib.main.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import fancy.lib.notificationreminder.business.NotificationActionReceiver;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import logging.Logger2;
import jump.FeatureJumpHelper;

/**
 * Reminds the user, at most once a day, to clean junk; the reminder opens the junk cleaner and
 * has a dismiss button.
 */
public class NotificationReminderJobIntentService extends JobIntentService {
    public static final Logger2 logger = new Logger2("NotificationReminderJobIntentService");
    /**
     * One value serves as the notification id, both PendingIntent request codes and the dismiss
     * extra, so a new reminder replaces the old one in place.
     */
    private static final int NOTIFICATION_ID = 180908;
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms.
     */
    private static final long INTERVAL = 24 * 60 * 60 * 1000L;

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        SharedPreferences prefs = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long last = prefs.getLong("last_remind_time", 0L);
        // Skips only when a time was saved and now falls within the 24 hours after it. A last time
        // 23 hours back skips; a last time in the future (clock set back) does not, and a reminder
        // is posted.
        if (last > 0 && now - last < INTERVAL && now >= last) {
            logger.debug("Reminded within a day, skip");
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Channels exist only from Android O; on older versions the builder's channel id is not
        // used for delivery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("notification_reminder",
                    getString(R.string.channel_name_notification_reminder), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = FeatureJumpHelper.newJumpIntent(this, "junk_clean", "NotificationReminder");
        // The intent is started from a service context, which has no task of its own, so it needs
        // NEW_TASK.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent dismiss = new Intent(this, NotificationActionReceiver.class);
        dismiss.setAction("notification_action_dismiss");
        dismiss.putExtra("key_notification_id", NOTIFICATION_ID);
        dismiss.putExtra("key_notification_jump_to", "junk_clean");
        // UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same request
        // code.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notification_reminder")
                .setSmallIcon(R.drawable.keep_ic_notification)
                .setContentTitle(getString(R.string.title_junk_clean))
                .setContentText(getString(R.string.notification_reminder_junk_clean))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, NOTIFICATION_ID, open, flags))
                .addAction(0, getString(R.string.dismiss), PendingIntent.getBroadcast(this, NOTIFICATION_ID, dismiss, flags));
        manager.notify(NOTIFICATION_ID, builder.build());
        // Saved after notify, so the early return on a null manager does not count as a reminder
        // sent.
        prefs.edit().putLong("last_remind_time", now).apply();
    }
}
