package app.exoplayer;

/**
 * What happened in one player event, and when.
 */
public final class PlayerEventInfo {
    public final int eventType;
    public final long realtimeMs;

    public PlayerEventInfo(int eventType, long realtimeMs) {
        this.eventType = eventType;
        this.realtimeMs = realtimeMs;
    }
}
