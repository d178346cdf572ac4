package listeners;

/**
 * Listeners that are told of events one after another.
 */
public final class ListenerQueue {
    private ListenerQueue() {
    }

    /** Delivers one event to one listener. */
    public interface EventCallback {
        void invoke(Object listener);
    }
}
