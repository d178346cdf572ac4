// Stand-in for the media3 copy bundled with BidMachine: listener for playback analytics events,
package io.bidmachine.media3.exoplayer.analytics;

// each a no-op unless overridden.
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.exoplayer.DecoderCounters;

import java.util.List;

public interface AnalyticsListener {
    /**
     * This stub passes only a flag set, whereas media3's onEvents receives the Player together
     * with an Events object.
     */
    default void onEvents(FlagSet events) {
    }

    default void onPlaybackStateChanged(EventTime eventTime, int state) {
    }

    default void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {
    }

    default void onPlaybackSuppressionReasonChanged(EventTime eventTime, int reason) {
    }

    default void onRepeatModeChanged(EventTime eventTime, int repeatMode) {
    }

    /**
     * This adds a window index that media3's onIsPlayingChanged lacks, since media3 passes only
     * the event time and the playing flag.
     */
    default void onIsPlayingChanged(EventTime eventTime, int windowIndex, boolean isPlaying) {
    }

    default void onSeekStarted(EventTime eventTime) {
    }

    default void onDrmKeysLoaded(EventTime eventTime) {
    }

    default void onPlayerError(EventTime eventTime, PlaybackException error) {
    }

    default void onPlayerErrorChanged(EventTime eventTime, PlaybackException error) {
    }

    default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
    }

    default void onVideoDecoderReleased(EventTime eventTime, String decoderName) {
    }

    default void onAudioDecoderReleased(EventTime eventTime, String decoderName) {
    }

    default void onAudioSinkError(EventTime eventTime, Exception error) {
    }

    default void onVideoCodecError(EventTime eventTime, Exception error) {
    }

    default void onCues(EventTime eventTime, List<?> cues) {
    }

    default void onMediaMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata) {
    }

    default void onAudioEnabled(EventTime eventTime, DecoderCounters counters) {
    }

    /** When an event happened, in elapsed-realtime ms, and in which window of the timeline. */
    final class EventTime {
        public final long realtimeMs;
        public final int windowIndex;

        public EventTime(long realtimeMs, int windowIndex) {
            this.realtimeMs = realtimeMs;
            this.windowIndex = windowIndex;
        }
    }
}
