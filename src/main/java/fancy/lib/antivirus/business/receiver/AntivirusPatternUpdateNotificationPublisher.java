/*
 * Handles a broadcast by deciding whether to post a reminder to update virus patterns. It first
 * checks two settings through SettingManager, both of which count as enabled when unset. It then
 * skips the reminder if the last pattern check stored in the virus_scan preferences is under 12
 * hours old. Otherwise it makes sure the antivirus channel exists on Android 8 and later, then
 * builds a notification with the custom reminder layouts. Tapping it opens LandingActivity aimed
 * at the virus_db_update feature; after posting, the code reports the showing to ReminderNotifier.
 */
package fancy.lib.antivirus.business.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import fancy.lib.main.ui.activity.LandingActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import i5.SettingUtils;

import qg.ReminderNotifier;
import qg.ReminderViewsBuilder;

import r9.SettingManager;

import y3.Setting;

import logging.Logger;

public class AntivirusPatternUpdateNotificationPublisher extends BroadcastReceiver {
    public static final Logger LOG = new Logger("AntivirusPatternUpdateNotificationPublisher");

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            LOG.debug("==> onReceive");

            Setting settingEnabled = SettingUtils.get(context, "IsVirusPatternUpdateEnabled");
            // A missing setting counts as true, so the reminder stays on unless it has been turned
            // off.
            if (!SettingManager.getInstance().getBoolean(settingEnabled, true)) {
                LOG.debug("Virus pattern update not enabled");
                return;
            }

            Setting settingNotificationEnabled = SettingUtils.get(context, "IsVirusPatternUpdateNotificationEnabled");
            if (!SettingManager.getInstance().getBoolean(settingNotificationEnabled, true)) {
                LOG.debug("Virus pattern update notification not enabled");
                return;
            }

            // 刚检查过的 不需要通知
            long nowTime = System.currentTimeMillis();
            // Stays 0 when the preferences or the key are absent, which makes the gap huge and
            // lets the reminder through.
            long lastCheckTime = 0;
            SharedPreferences sharedPreferences = context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                lastCheckTime = sharedPreferences.getLong("last_check_virus_pattern_update_time", 0);
            }
            // Only a last check in the past is throttled. If the stored time equals now or lies
            // ahead of it, for example after a clock change, the 12-hour rule is skipped and the
            // notification is sent.
            if (nowTime > lastCheckTime) {
                long duration = nowTime - lastCheckTime;
                // 12 * 60 * 60 * 1000 = 43,200,000 ms. A check 5 hours ago (18,000,000 ms) returns
                // here; a check 13 hours ago does not.
                if (duration < 12 * 60 * 60 * 1000L) {
                    // 距离上次检查时间没有超过12小时 不通知
                    LOG.debug("has checked virus pattern within 12 hours, no need to notify");
                    return;
                }
            }

            ReminderNotifier notifier = ReminderNotifier.create(context);
            ReminderNotifier.LOG.debug("==> sendCheckVirusPatternUpdateNotification");
            Context appContext = notifier.context;
            // Channels exist only from API 26. Creating the same channel id on later calls does
            // not make a duplicate, and the builder below needs this id to point at a real
            // channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager channelManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                if (channelManager != null) {
                    NotificationChannel channel = new NotificationChannel("antivirus", appContext.getString(R.string.title_antivirus), NotificationManager.IMPORTANCE_HIGH);
                    channelManager.createNotificationChannel(channel);
                }
            }
            Intent landingIntent = new Intent(appContext, LandingActivity.class);
            landingIntent.setAction("jump_feature");
            landingIntent.putExtra("from_ui", "Notification");
            landingIntent.putExtra("to_feature", "virus_db_update");
            // FLAG_UPDATE_CURRENT refreshes the extras of any earlier pending intent with the same
            // request code. FLAG_IMMUTABLE is required for new PendingIntents on recent Android
            // versions.
            PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 204, landingIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "antivirus");
            ReminderViewsBuilder viewsBuilder = new ReminderViewsBuilder(notifier, 0);
            RemoteViews contentView = (RemoteViews) viewsBuilder.apply(R.layout.keep_notification_reminder);
            RemoteViews bigContentView = (RemoteViews) viewsBuilder.apply(R.layout.keep_notification_reminder_expanded);
            builder.setCustomContentView(contentView).setCustomBigContentView(bigContentView)
                    .setSmallIcon(R.drawable.keep_ic_notification_antivirus_small).setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis()).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setWhen(System.currentTimeMillis());
            // The collapsed layout is reused as the heads-up view only when SettingUtils reports
            // support for it.
            if (SettingUtils.isHeadsUpCustomViewSupported()) {
                builder.setCustomHeadsUpContentView(contentView);
            }
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // A fixed id means a new reminder replaces an earlier one still on screen. The
                // shown count is reported only when a notification manager was available.
                notificationManager.notify(191120, builder.build());
                ReminderNotifier.onNotificationShown(1);
            }
        }
    }
}
