/*
 * Static helpers that turn off channel vibration, register a receiver and seek a MediaPlayer; one
 * method is empty.
 */
package app.compat;

public final class VibrationCompat {
    public static void doNothing() {
    }

    public static void disableVibration(android.app.NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void registerReceiverExternal(android.content.Context context, android.content.BroadcastReceiver receiver, android.content.IntentFilter intentFilter) {
        // Flag 4 is RECEIVER_NOT_EXPORTED.
        context.registerReceiver(receiver, intentFilter, 4);
    }

    public static void seekToPreviousSync(android.media.MediaPlayer mediaPlayer, long timeMs) {
        // Mode 0 is MediaPlayer.SEEK_PREVIOUS_SYNC.
        mediaPlayer.seekTo(timeMs, 0);
    }
}
