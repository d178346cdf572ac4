/*
 * Adapts an int and a payload to three callback interfaces. As a lazy value it builds its result
 * with EventTrackerImpl.b from the value and the payload as a BMError. As a listener callback it
 * reports the value as a state change to the listener type that selector picks.
 */
package app.callback;

import app.media.util.EventSet;

import io.bidmachine.tracking.EventTrackerImpl;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

import app.media.PlayerEventsPublisher;

import player.PlayerEvents;

import registry.ListenerRegistry;

/**
 * Listener event or lazy value; {@code selector} picks which behaviour applies.
 */
public final class DeferredErrorLazy implements EventSet.EventCallback, ListenerRegistry.ListenerCallback, LazyValue {

    public final int selector;

    public final int value;

    public final Object payload;

    /**
     * Builds the lazy-value form; selector 3 matches no case in invoke, so this object does
     * nothing when used as a listener callback.
     */
    public DeferredErrorLazy(final int value, final BMError bmError) {
        selector = 3;
        this.value = value;
        payload = bmError;
    }

    public DeferredErrorLazy(Object payload, int value, int selector) {
        this.selector = selector;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public Object get() {
        // The cast is unconditional, so get only works on instances whose payload is a BMError,
        // such as those from the two-argument constructor.
        final BMError bmError = (BMError) payload;
        return EventTrackerImpl.b(value, bmError);
    }

    @Override
    public void invoke(final Object playerEventListener) {
        int selector = this.selector;
        int value = this.value;

        switch (selector) {
            case 0:
                ((PlayerEventsPublisher.PlayerEventListener) playerEventListener)
                        .onStateChanged(value);
                return;
            case 1:
                ((PlayerEvents.PlayerListener) playerEventListener)
                        .onStateChanged(value);
                return;
            default:
                break;
        }
    }
}
