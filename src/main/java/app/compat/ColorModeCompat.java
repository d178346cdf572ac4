/*
 * Static helpers for an audio focus builder, a Configuration color mode field and MediaPlayer
 * seeking; one method has an empty body.
 */
package app.compat;

public final class ColorModeCompat {
    public static android.media.AudioFocusRequest.Builder disableWillPauseWhenDucked(android.media.AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(false);
    }

    public static void doNothing() {
    }

    public static void setColorMode(android.content.res.Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void seekToClosestSync(android.media.MediaPlayer mediaPlayer, long timeMs) {
        // Mode 2 is MediaPlayer.SEEK_CLOSEST_SYNC.
        mediaPlayer.seekTo(timeMs, 2);
    }
}
