package tracking;

/**
 * Whether app events are tracked; switched on by the SDK's settings callback.
 */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();
    public static volatile boolean enabled;
}
