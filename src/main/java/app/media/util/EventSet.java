package app.media.util;

import java.util.concurrent.CopyOnWriteArraySet;

import registry.FlagBits;

/**
 * The listeners of a player and the events sent to them. Each event is run on every listener;
 * after a round, each listener that got events hears once which kinds it got.
 */
public final class EventSet {
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
    public final EventListener afterIteration;

    public EventSet(EventListener afterIteration) {
        this.afterIteration = afterIteration;
    }

    public void add(Object listener) {
        listeners.add(listener);
    }

    public void remove(Object listener) {
        listeners.remove(listener);
    }

    /**
     * Runs the event on every listener, then tells each of them the kind of event of this round.
     */
    public void sendEvent(int eventFlag, EventCallback event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
        if (afterIteration != null) {
            for (Object listener : listeners) {
                afterIteration.invokeAfterIteration(listener, new FlagBits(eventFlag));
            }
        }
    }

    /** One event, run on each listener. */
    public interface EventCallback {
        void invoke(Object listener);
    }

    /** Run on each listener after a round of events, with the kinds of events of the round. */
    public interface EventListener {
        void invokeAfterIteration(Object listener, FlagBits flags);
    }
}
