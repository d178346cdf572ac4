/*
 * Keeps the state for steering live playback speed toward a target live offset. The constructor
 * records the fixed target range and control factor, and marks every time and offset unset with
 * one shared marker value. Speed is bounded to 0.97–1.03 and starts at 1.0. updateTargetOffset
 * derives the effective target from the current, live and possible offsets, and restarts the
 * control timing whenever that target changes.
 */
package app.callback;

public final class LiveSpeedControl implements LiveSpeedAdjuster {
    public long lastAdjustedTimeUs;

    public final float proportionalControlFactor;

    public final long minTargetOffsetUs;
    public final long maxTargetOffsetUs;
    public long currentTargetOffsetUs;
    public long liveOffsetUs;
    public long minPossibleLiveOffsetUs;
    public long maxPossibleLiveOffsetUs;
    public float minPlaybackSpeed;
    public float maxPlaybackSpeed;
    public float currentPlaybackSpeed;
    public long lastPlaybackSpeedUpdateUs;
    public long adjustedTargetOffsetUs;
    public long targetOffsetAnchorUs;
    public long lastUpdateTimeUs;

    public LiveSpeedControl(long minTargetOffsetUs, long maxTargetOffsetUs, float proportionalControlFactor) {
        this.minTargetOffsetUs = minTargetOffsetUs;
        this.maxTargetOffsetUs = maxTargetOffsetUs;
        this.proportionalControlFactor = proportionalControlFactor;
        this.currentTargetOffsetUs = -9223372036854775807L;
        this.liveOffsetUs = -9223372036854775807L;
        this.minPossibleLiveOffsetUs = -9223372036854775807L;
        this.maxPossibleLiveOffsetUs = -9223372036854775807L;
        this.minPlaybackSpeed = 0.97F;
        this.maxPlaybackSpeed = 1.03F;
        this.currentPlaybackSpeed = 1.0F;
        this.lastPlaybackSpeedUpdateUs = -9223372036854775807L;
        this.adjustedTargetOffsetUs = -9223372036854775807L;
        this.targetOffsetAnchorUs = -9223372036854775807L;
        this.lastUpdateTimeUs = -9223372036854775807L;
        this.lastAdjustedTimeUs = -9223372036854775807L;
    }

    public final void updateTargetOffset() {
        long targetOffsetUs;
        // An unset current target makes the result unset. Otherwise a set liveOffsetUs is used
        // unclamped; if it is unset, the current target is clamped into whichever possible bounds
        // are set, e.g. 5,000,000 with a minimum of 6,000,000 gives 6,000,000.
        if (!(this.currentTargetOffsetUs == -9223372036854775807L)) {
            if (this.liveOffsetUs != -9223372036854775807L) {
                targetOffsetUs = this.liveOffsetUs;
            } else {
                targetOffsetUs = this.currentTargetOffsetUs;
                if (this.minPossibleLiveOffsetUs != -9223372036854775807L && targetOffsetUs < this.minPossibleLiveOffsetUs) {
                    targetOffsetUs = this.minPossibleLiveOffsetUs;
                }
                if (this.maxPossibleLiveOffsetUs != -9223372036854775807L && targetOffsetUs > this.maxPossibleLiveOffsetUs) {
                    targetOffsetUs = this.maxPossibleLiveOffsetUs;
                }
            }
        } else {
            targetOffsetUs = -9223372036854775807L;
        }
        // Only a changed target resets the anchor and the three timestamps, so repeated calls with
        // the same inputs keep the running control state.
        if (this.adjustedTargetOffsetUs != targetOffsetUs) {
            this.adjustedTargetOffsetUs = targetOffsetUs;
            this.targetOffsetAnchorUs = targetOffsetUs;
            this.lastUpdateTimeUs = -9223372036854775807L;
            this.lastAdjustedTimeUs = -9223372036854775807L;
            this.lastPlaybackSpeedUpdateUs = -9223372036854775807L;
        }
    }

}
