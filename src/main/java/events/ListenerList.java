package events;

/**
 * Listeners that are told of events one after another.
 */
public final class ListenerList {
    private ListenerList() {
    }

    /** One event, delivered to each listener in turn. */
    public interface Event {
        void invoke(Object listener);
    }
}
