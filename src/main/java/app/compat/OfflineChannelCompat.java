/*
 * Static helpers that create notification channels with fixed ids, build an audio focus request,
 * register a receiver and seek a MediaPlayer.
 */
package app.compat;

public final class OfflineChannelCompat {
    public static android.app.NotificationChannel createOfflineNotificationChannel(int importance) {
        // Unlike the other factories here, the visible name is fixed and the importance comes from
        // the caller.
        return new android.app.NotificationChannel(
                "offline_notification_channel",
                "AdMob Offline Notifications",
                importance
        );
    }

    public static android.app.NotificationChannel createTelsaRaChannel(java.lang.String string) {
        return new android.app.NotificationChannel("notification_clean", string, 3);
    }

    public static android.media.AudioFocusRequest.Builder createDefaultAudioFocusRequestBuilder() {
        // Gain 2 is AUDIOFOCUS_GAIN_TRANSIENT.
        return new android.media.AudioFocusRequest.Builder(2);
    }

    public static void registerReceiverFlagged(android.content.Context context, android.content.BroadcastReceiver receiver, android.content.IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 2);
    }

    public static void seekToNextSync(android.media.MediaPlayer mediaPlayer, long timeMs) {
        // Mode 1 is MediaPlayer.SEEK_NEXT_SYNC.
        mediaPlayer.seekTo(timeMs, 1);
    }
}
