package event;

/**
 * Posted on the event bus when a home screen widget of the app is added or removed.
 */
public final class WidgetEvent {
    public final String action;

    public WidgetEvent(String action) {
        this.action = action;
    }
}
