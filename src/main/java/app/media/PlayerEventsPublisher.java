package app.media;

import androidx.media3.common.TrackSelectionParameters;
import registry.FlagBits;

/**
 * A media player that tells its listeners of every change, and lets the track selection be set.
 */
public interface PlayerEventsPublisher {
    /** The command of changing the track selection parameters. */
    int COMMAND_SET_TRACK_SELECTION_PARAMETERS = 29;

    boolean isCommandAvailable(int command);

    TrackSelectionParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);

    void addListener(PlayerEventListener listener);

    void removeListener(PlayerEventListener listener);

    /** Told of the changes of the player; a listener overrides the ones it needs. */
    interface PlayerEventListener {
        default void onStateChanged(int state) {
        }

        default void onPlaybackUpdate(Object playbackInfo) {
        }

        default void onDetailsChanged(playback.PlaybackDetails details) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onLoadingStateChanged() {
        }

        default void onIsLoadingChanged(boolean isLoading) {
        }

        default void onPlaybackSuppressionReasonChanged(int reason) {
        }

        default void onShuffleModeEnabledChanged(boolean enabled) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onSkipSilenceEnabledChanged(boolean enabled) {
        }

        default void onPlaybackInfoValueChanged(int state) {
        }

        default void onPlayerValueChanged(Object value) {
        }

        default void onSurfaceSizeChanged(int width, int height) {
        }

        default void onVideoSizeUpdated(VideoSize2 videoSize) {
        }

        /** The description of the media now playing changed. */
        default void onMediaChanged(Object mediaMetadata) {
        }

        /** After a round of changes, with the kinds of changes in it. */
        default void onEventsDispatched(EventBundle events) {
        }
    }

    /** The kinds of changes of one round. */
    final class EventBundle {
        public final FlagBits flags;

        public EventBundle(FlagBits flags) {
            this.flags = flags;
        }

        public boolean contains(int event) {
            return flags.contains(event);
        }
    }

    /** Where playback stood: the item and the position in it. */
    final class Position {
        public final int itemIndex;
        public final long positionMs;

        public Position(int itemIndex, long positionMs) {
            this.itemIndex = itemIndex;
            this.positionMs = positionMs;
        }
    }
}
