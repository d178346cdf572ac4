/*
 * Holds one snapshot of player state. Most fields are final, and four position and buffer fields
 * are volatile so other threads read their latest values. Each copyWith method builds a new
 * snapshot that changes one group of fields and keeps the rest, and createIdle builds the starting
 * snapshot. getEstimatedPositionUs extrapolates the stored position from its timestamp and the
 * playback speed while isPlaying holds, which is why the position-changing copies stamp the
 * current elapsed realtime.
 */
package app.callback;

import android.os.SystemClock;

import androidx.media3.common.Metadata;

import app.media.PlaybackParams;
import app.media.PlayerTimeline;
import source.MediaSourceEvents;
import app.media.source.TrackGroupList;
import app.media.trackselection.TrackSelectionResult;
import mediautil.MediaUtil;

import java.util.List;

public final class PlaybackState {
    /**
     * One shared id, wrapped around a fresh object, that createIdle uses for both the playing
     * period and the loading period.
     */
    public static final MediaSourceEvents.MediaPeriodId IDLE_PERIOD_ID = new MediaSourceEvents.MediaPeriodId(new Object());
    public final PlayerTimeline timeline;
    public final MediaSourceEvents.MediaPeriodId periodId;
    public final long requestedPositionUs;
    public final long startPositionUs;
    public final int playbackState;
    public final PlaybackError playbackError;
    public final boolean isLoading;
    public final TrackGroupList trackGroups;
    public final TrackSelectionResult trackSelectionResult;
    public final List<Metadata> metadata;
    public final MediaSourceEvents.MediaPeriodId loadingPeriodId;
    public final boolean playWhenReady;
    public final int playbackSuppressionReason;
    public final PlaybackParams playbackParameters;
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    /**
     * positionUs and positionUpdateTimeMs form a pair: the position held at that elapsed realtime,
     * in milliseconds, and getEstimatedPositionUs reads both together.
     */
    public volatile long positionUs;
    public volatile long positionUpdateTimeMs;
    public final boolean sleeping;

    public PlaybackState(PlayerTimeline timeline, MediaSourceEvents.MediaPeriodId periodId, long requestedPositionUs, long startPositionUs, int playbackState, PlaybackError playbackError, boolean isLoading, TrackGroupList trackGroups, TrackSelectionResult trackSelectionResult, List<Metadata> metadata, MediaSourceEvents.MediaPeriodId loadingPeriodId, boolean playWhenReady, int playbackSuppressionReason, PlaybackParams playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs, long positionUpdateTimeMs, boolean sleeping) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.startPositionUs = startPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectionResult = trackSelectionResult;
        this.metadata = metadata;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.positionUpdateTimeMs = positionUpdateTimeMs;
        this.sleeping = sleeping;
    }

    /**
     * Fixes the extrapolated position into positionUs and stamps the current time. At speed 1, a
     * position of 5000000 us stamped 2000 ms ago becomes 7000000 us with a fresh stamp; when not
     * playing, the position is kept and only the stamp changes.
     */
    public final PlaybackState copyWithEstimatedPosition() {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.startPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectionResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, getEstimatedPositionUs(), SystemClock.elapsedRealtime(), this.sleeping);
    }

    /**
     * Replaces only loadingPeriodId; periodId is kept.
     */
    public final PlaybackState copyWithMediaPeriodId(MediaSourceEvents.MediaPeriodId mediaPeriodId) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.startPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectionResult, this.metadata, mediaPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleeping);
    }

    /**
     * Moves the playing period and position together with the track groups, selection and
     * metadata, and stamps the current elapsed realtime; the loading period and the buffered
     * position are kept.
     */
    public final PlaybackState copyWithNewPosition(MediaSourceEvents.MediaPeriodId mediaPeriodId, long newPositionUs, long newRequestedPositionUs, long newStartPositionUs, long newTotalBufferedDurationUs, TrackGroupList newTrackGroups, TrackSelectionResult newTrackSelectionResult, List<Metadata> newMetadata) {
        return new PlaybackState(this.timeline, mediaPeriodId, newRequestedPositionUs, newStartPositionUs, this.playbackState, this.playbackError, this.isLoading, newTrackGroups, newTrackSelectionResult, newMetadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, newTotalBufferedDurationUs, newPositionUs, SystemClock.elapsedRealtime(), this.sleeping);
    }

    /**
     * Takes the suppression reason first and the flag second; both feed isPlaying.
     */
    public final PlaybackState copyWithPlayWhenReady(int suppressionReason, boolean newPlayWhenReady) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.startPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectionResult, this.metadata, this.loadingPeriodId, newPlayWhenReady, suppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleeping);
    }

    public final PlaybackState copyWithPlaybackError(PlaybackError error) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.startPositionUs, this.playbackState, error, this.isLoading, this.trackGroups, this.trackSelectionResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleeping);
    }

    /**
     * The speed in these parameters scales position extrapolation.
     */
    public final PlaybackState copyWithPlaybackParameters(PlaybackParams params) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.startPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectionResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, params, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleeping);
    }

    public final PlaybackState copyWithPlaybackState(int state) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.startPositionUs, state, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectionResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleeping);
    }

    public final PlaybackState copyWithTimeline(PlayerTimeline playerTimeline) {
        return new PlaybackState(playerTimeline, this.periodId, this.requestedPositionUs, this.startPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectionResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleeping);
    }

    public final long getEstimatedPositionUs() {
        // Outside the playing condition, the stored position is returned as is.
        if (!isPlaying()) {
            return this.positionUs;
        }
        long updateTimeMs;
        long lastPositionUs;
        // Re-read until the position and its timestamp belong to the same update.
        do {
            updateTimeMs = this.positionUpdateTimeMs;
            lastPositionUs = this.positionUs;
        } while (updateTimeMs != this.positionUpdateTimeMs);
        long elapsedMs = SystemClock.elapsedRealtime() - updateTimeMs;
        // The position is converted to milliseconds, the elapsed time scaled by speed is added,
        // and the sum is converted back. With 10000000 us stamped 1500 ms ago at speed 2.0, 10000
        // + 3000 = 13000 ms, giving 13000000 us; the long cast drops any fraction of a
        // millisecond.
        return MediaUtil.msToUs(MediaUtil.usToMs(lastPositionUs) + (long) (elapsedMs * this.playbackParameters.speed));
    }

    public final boolean isPlaying() {
        // Playing requires state 3, the play flag and a suppression reason of 0; any other
        // combination counts as not playing.
        return this.playbackState == 3 && this.playWhenReady && this.playbackSuppressionReason == 0;
    }

    public static PlaybackState createIdle(TrackSelectionResult trackSelectionResult) {
        // Starts in state 1 with an empty timeline, no error, no loading, no play request, and all
        // positions and timestamps at 0. The requested position is Long.MIN_VALUE + 1, and the
        // caller supplies the track selection.
        return new PlaybackState(PlayerTimeline.EMPTY, PlaybackState.IDLE_PERIOD_ID, -9223372036854775807L, 0L, 1, null, false, TrackGroupList.EMPTY, trackSelectionResult, java.util.Collections.emptyList(), PlaybackState.IDLE_PERIOD_ID, false, 0, PlaybackParams.DEFAULT, 0L, 0L, 0L, 0L, false);
    }
}
