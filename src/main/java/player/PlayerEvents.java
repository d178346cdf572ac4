package player;

import java.util.List;

/**
 * A media player as its listeners see it: the state changes and cues it reports.
 */
public interface PlayerEvents {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    void addListener(PlayerListener listener);

    void removeListener(PlayerListener listener);

    /** Told when the player's state changes. */
    interface Listener {
        default void onStateChanged(int state) {
        }
    }

    /** Told of playback changes and of the cues (subtitles) to show. */
    interface PlayerListener extends Listener {
        default void onMetadata(androidx.media3.common.Metadata metadata) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onCues(List cues) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        /** The item now playing, and why it changed. */
        default void onItemChanged(MediaEntry item, int reason) {
        }

        /** Any other event, with what the player reports of it. */
        default void onEventInfo(Object eventInfo) {
        }
    }
}
