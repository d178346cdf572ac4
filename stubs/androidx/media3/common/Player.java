// Stand-in for media3's Player (androidx.media3 is not served by the registry here).
package androidx.media3.common;

/** A media player: its playback states and the listener told of changes. */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Whether the player takes the command now; the stand-in players take none by default. */
    default boolean isCommandAvailable(int command) {
        return false;
    }

    default TrackSelectionParameters getTrackSelectionParameters() {
        return new TrackSelectionParameters(new java.util.HashSet<>(), new java.util.HashSet<>());
    }

    default void setTrackSelectionParameters(TrackSelectionParameters parameters) {
    }

    interface Listener {
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }
    }
}
