package events;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: subscribers registered with it get the events posted to it.
 */
public final class EventDispatcher {
    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
