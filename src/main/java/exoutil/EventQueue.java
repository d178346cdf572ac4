package exoutil;

/**
 * Queues events for listeners.
 */
public final class EventQueue {
    private EventQueue() {
    }

    /** One event, delivered to each listener in turn. */
    public interface Event {
        void invoke(Object listener);
    }
}
