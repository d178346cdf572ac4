package app.callback;

/**
 * Adjusts the playback speed of a live stream towards its target offset.
 */
public interface LiveSpeedAdjuster {
    void updateTargetOffset();
}
