/*
 * Joins the player, media source, bandwidth and DRM listener interfaces into a single listener
 * type. It adds audio and video callbacks for decoder setup and release, codec and sink errors,
 * underruns, dropped frames, first-frame rendering and format changes. It also adds setPlayer,
 * which takes a player with a Looper, register, which takes a subscriber, and release.
 */
package app.analytics;

import android.os.Looper;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import collect.FrozenList;
import dispatch.MessageQueue;
import app.media.PlayerEventsPublisher;

public interface PlayerEventListener extends PlayerEventsPublisher.PlayerEventListener, source.MediaSourceEventDispatcher, bandwidth.BandwidthMonitor.EventListener, drm.DrmEventListener {
    void onMediaLoad(FrozenList mediaPeriods, source.MediaSourceEvents.MediaPeriodId mediaPeriodId);

    void onAudioDisabled(DecoderCounters counters);

    void onAudioEnabled(DecoderCounters counters);

    void onVideoEnabled(DecoderCounters counters);

    void onAudioInputDecoderReuse(MessageQueue.Message message);

    void onVideoDisabled(DecoderCounters counters);

    void onVideoInputDecoderReuse(MessageQueue.Message message);

    void onVideoInputFormatChanged(androidx.media3.common.Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    void onAudioInputFormatChanged(androidx.media3.common.Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    void notifySeekStarted();

    void onAudioCodecError(Exception error);

    /**
     * Both long arguments are in milliseconds, as their names state: one is a timestamp and the
     * other a duration.
     */
    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioDecoderReleased(String decoderName);

    void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

    void onAudioSinkError(Exception error);

    /**
     * Underrun timings are in milliseconds, as the parameter names state.
     */
    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onDroppedFrames(int count, long elapsedMs);

    void onRenderedFirstFrame(Object output, long renderTimeMs);

    void onVideoCodecError(Exception error);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoDecoderReleased(String decoderName);

    /**
     * The offset is in microseconds and covers frameCount frames.
     */
    void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount);

    void release();

    void register(AnalyticsSubscriber subscriber);

    void setPlayer(PlayerEventsPublisher player, Looper looper);
}
