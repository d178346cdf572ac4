/*
 * Defines the callbacks an analytics listener can receive, all as empty default methods, so an
 * implementation overrides only the events it needs. EventSet pairs a set of event flags with one
 * position snapshot per flagged event. PositionInfo is that snapshot: the timeline, window, period
 * and position of the event, the current timeline, window, period and position, and the realtime
 * and buffered duration. Two snapshots are equal only when all ten fields match.
 */
package app.analytics;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.common.FlagSet;
import app.media.PlaybackParams;
import app.media.PlayerEventsPublisher;
import app.media.PlayerTimeline;
import app.media.VideoSize2;
import mediasource.MediaLoadInfo;
import source.MediaSourceEvents;
import app.util.CommonUtils;

import java.util.Arrays;

public interface AnalyticsEventListener {

    public static final class EventSet {
        public final FlagSet commands;
        /**
         * Holds only the keys set in commands, each mapped to its snapshot.
         */
        public final SparseArray<PositionInfo> listeners;

        /**
         * Copies the snapshot for each flag in flagSet from sparseArray into a new array sized to
         * the flag count. Snapshots for keys that are not flagged are dropped. For flags {3, 10}
         * and snapshots {3, 7, 10}, listeners ends up holding 3 and 10.
         */
        public EventSet(FlagSet flagSet, SparseArray<PositionInfo> sparseArray) {
            this.commands = flagSet;
            SparseBooleanArray sparseBooleanArray = flagSet.flags;
            SparseArray<PositionInfo> sparseArray2 = new SparseArray<>(sparseBooleanArray.size());
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                int keyAt = flagSet.keyAt(i);
                PositionInfo positionInfo = sparseArray.get(keyAt);
                // A flagged key with no snapshot makes getClass() throw NullPointerException, so
                // the caller must supply a snapshot for every flag.
                positionInfo.getClass();
                sparseArray2.append(keyAt, positionInfo);
            }
            this.listeners = sparseArray2;
        }

        public final boolean containsEvent(int i) {
            // A key that was never set reports false, because SparseBooleanArray.get returns false
            // for absent keys.
            return this.commands.flags.get(i);
        }
    }

    public static final class PositionInfo {
        public final int currentWindowIndex;
        public final MediaSourceEvents.MediaPeriodId currentMediaPeriodId;
        public final long currentPositionMs;
        public final long eventPositionMs;
        public final long bufferedDurationMs;
        public final long realtimeMs;
        public final PlayerTimeline timeline;
        public final int windowIndex;
        public final MediaSourceEvents.MediaPeriodId mediaPeriodId;
        public final PlayerTimeline currentTimeline;

        /**
         * The arguments come in a different order from the field declarations. The first int is
         * windowIndex and the second is currentWindowIndex, and each is followed by its period id
         * and position.
         */
        public PositionInfo(long realtimeMs, PlayerTimeline playerTimeline, int i, MediaSourceEvents.MediaPeriodId mediaPeriodId, long eventPositionMs, PlayerTimeline currentTimeline, int i2, MediaSourceEvents.MediaPeriodId currentMediaPeriodId, long currentPositionMs, long bufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = playerTimeline;
            this.windowIndex = i;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPositionMs = eventPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = i2;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.currentPositionMs = currentPositionMs;
            this.bufferedDurationMs = bufferedDurationMs;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Requires the exact class rather than using instanceof; since the class is final, the
            // two tests agree.
            if (obj == null || PositionInfo.class != obj.getClass()) {
                return false;
            }
            PositionInfo positionInfo = (PositionInfo) obj;
            // Compares the six numeric fields with == first, then the four object fields through
            // CommonUtils.equalsNullable.
            return this.realtimeMs == positionInfo.realtimeMs && this.windowIndex == positionInfo.windowIndex && this.eventPositionMs == positionInfo.eventPositionMs && this.currentWindowIndex == positionInfo.currentWindowIndex && this.currentPositionMs == positionInfo.currentPositionMs && this.bufferedDurationMs == positionInfo.bufferedDurationMs && CommonUtils.equalsNullable(this.timeline, positionInfo.timeline) && CommonUtils.equalsNullable(this.mediaPeriodId, positionInfo.mediaPeriodId) && CommonUtils.equalsNullable(this.currentTimeline, positionInfo.currentTimeline) && CommonUtils.equalsNullable(this.currentMediaPeriodId, positionInfo.currentMediaPeriodId);
        }

        @Override
        public final int hashCode() {
            // Hashes the same ten fields as equals, so equal snapshots give equal hash codes; the
            // longs and ints are boxed to fit Arrays.hashCode.
            return Arrays.hashCode(new Object[]{Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.eventPositionMs), this.currentTimeline, Integer.valueOf(this.currentWindowIndex), this.currentMediaPeriodId, Long.valueOf(this.currentPositionMs), Long.valueOf(this.bufferedDurationMs)});
        }
    }

    /**
     * Every default below has an empty body, so a listener that overrides nothing ignores all
     * events.
     */
    default void onPlayerErrorChanged(VideoSize2 videoSize2) {
    }

    default void onEvents(PlayerEventsPublisher playerEventsPublisher, EventSet eventSet) {
    }

    default void onAudioDisabledCounters(DecoderCounters decoderCounters) {
    }

    default void onPlaybackParametersChanged(PlaybackParams playbackParams) {
    }

    default void onLoadStarted(PositionInfo positionInfo, MediaLoadInfo mediaLoadInfo) {
    }

    default void onLoadCompleted(MediaLoadInfo mediaLoadInfo) {
    }

    default void onPositionAdvanced(PositionInfo positionInfo, int i, long j) {
    }

    default void onPositionDiscontinuity(int i) {
    }
}
