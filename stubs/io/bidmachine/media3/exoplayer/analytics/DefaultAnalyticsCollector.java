// Stand-in for the media3 copy bundled with BidMachine: collects player events and hands each to
package io.bidmachine.media3.exoplayer.analytics;

// the analytics listeners through these dispatch methods.
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.exoplayer.DecoderCounters;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultAnalyticsCollector {
    /**
     * This is a plain public list with no thread checks, whereas media3 keeps these listeners in a
     * ListenerSet bound to the player's looper.
     */
    public final CopyOnWriteArrayList<AnalyticsListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * A null listener is added as is in this stub, unlike media3, which throws
     * NullPointerException for it.
     */
    public void addListener(AnalyticsListener listener) {
        listeners.add(listener);
    }

    /** Releases the collector: its listeners hear nothing more. */
    public static void b(DefaultAnalyticsCollector collector) {
        collector.listeners.clear();
    }

    public static void d(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        listener.onDrmKeysLoaded(eventTime);
    }

    public static void e(AnalyticsListener.EventTime eventTime, VideoSize videoSize, AnalyticsListener listener) {
        listener.onVideoSizeChanged(eventTime, videoSize);
    }

    public static void i(AnalyticsListener.EventTime eventTime, Exception error, AnalyticsListener listener) {
        listener.onAudioSinkError(eventTime, error);
    }

    public static void k(AnalyticsListener.EventTime eventTime, Exception error, AnalyticsListener listener) {
        listener.onVideoCodecError(eventTime, error);
    }

    public static void l(AnalyticsListener.EventTime eventTime, List<?> cues, AnalyticsListener listener) {
        listener.onCues(eventTime, cues);
    }

    public static void m(AnalyticsListener.EventTime eventTime, int state, AnalyticsListener listener) {
        listener.onPlaybackStateChanged(eventTime, state);
    }

    public static void n0(AnalyticsListener.EventTime eventTime, int repeatMode, AnalyticsListener listener) {
        listener.onRepeatModeChanged(eventTime, repeatMode);
    }

    public static void s(AnalyticsListener.EventTime eventTime, DecoderCounters counters, AnalyticsListener listener) {
        listener.onAudioEnabled(eventTime, counters);
    }

    public static void w(AnalyticsListener.EventTime eventTime, PlaybackException error, AnalyticsListener listener) {
        listener.onPlayerErrorChanged(eventTime, error);
    }

    public static void y(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata, AnalyticsListener listener) {
        listener.onMediaMetadataChanged(eventTime, mediaMetadata);
    }

    public static void L(AnalyticsListener.EventTime eventTime, PlaybackException error, AnalyticsListener listener) {
        listener.onPlayerError(eventTime, error);
    }

    public static void O(AnalyticsListener.EventTime eventTime, String decoderName, AnalyticsListener listener) {
        listener.onAudioDecoderReleased(eventTime, decoderName);
    }

    public static void S(AnalyticsListener.EventTime eventTime, int reason, AnalyticsListener listener) {
        listener.onPlaybackSuppressionReasonChanged(eventTime, reason);
    }

    public static void T(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        listener.onSeekStarted(eventTime);
    }

    /**
     * This calls the window-index form of onIsPlayingChanged, whereas media3's collector hands
     * over only the event time and whether playback is on.
     */
    public static void W(AnalyticsListener.EventTime eventTime, int windowIndex, boolean isPlaying, AnalyticsListener listener) {
        listener.onIsPlayingChanged(eventTime, windowIndex, isPlaying);
    }

    public static void X(AnalyticsListener.EventTime eventTime, String decoderName, AnalyticsListener listener) {
        listener.onVideoDecoderReleased(eventTime, decoderName);
    }

    public static void Y(AnalyticsListener listener, FlagSet events) {
        listener.onEvents(events);
    }
}
