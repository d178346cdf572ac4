package events;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus, as Kotlin callers name it.
 */
public final class EventHub {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    /** An object that registers with the bus for the events it subscribes to. */
    public interface Subscriber {
    }
}
