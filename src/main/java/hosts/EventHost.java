package hosts;

/**
 * Hosts listeners and tells them of events.
 */
public final class EventHost {
    private EventHost() {
    }

    /** Delivers one event to one listener. */
    public interface ListenerCallback {
        void invoke(Object listener);
    }
}
