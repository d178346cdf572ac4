/*
 * Static helpers that look up or create notification channels under fixed ids, copy an audio focus
 * request into a builder, and clear a channel's sound or a decode option's output config.
 */
package app.compat;

public final class ChannelAudioFocusCompat {
    public static android.app.NotificationChannel getOfflineNotificationChannel(android.app.NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel(
                "offline_notification_channel"
        );
    }

    public static android.app.NotificationChannel createOptimizationReminderChannel(java.lang.String string) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH; the caller supplies only the
        // visible name.
        return new android.app.NotificationChannel(
                "optimization_reminder_important",
                string,
                4
        );
    }

    public static android.media.AudioFocusRequest.Builder wrapAudioFocusRequest(android.media.AudioFocusRequest audioFocusRequest) {
        return new android.media.AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static void clearSound(android.app.NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void clearOutConfig(android.graphics.BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static android.app.NotificationChannel createToolbarServiceChannel(java.lang.String string) {
        // Importance 3 is IMPORTANCE_DEFAULT, one level below the reminder channel above.
        return new android.app.NotificationChannel("toolbar_service", string, 3);
    }
}
