/*
 * Seeks with mode 3, MediaPlayer.SEEK_CLOSEST, to the exact frame.
 */
package app.compat;

public final class MediaPlayerSeekCompat {
    public static void seekToClosest(android.media.MediaPlayer mediaPlayer, long timeMs) {
        mediaPlayer.seekTo(timeMs, 3);
    }
}
