package tracking;

import receivers.EventReceiver;

/**
 * Hands events on to its delegate.
 */
public final class EventForwarder {
    public EventReceiver delegate;
}
