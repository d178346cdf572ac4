// Stand-in for media3's Player (androidx.media3 is not served by the registry here).
package androidx.media3.common;

/** A media player: its playback states and the listener told of changes. */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface Listener {
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }
    }
}
