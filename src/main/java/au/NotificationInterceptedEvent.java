package au;

/**
 * Posted on the event bus when the notification listener took a junk notification away.
 */
public final class NotificationInterceptedEvent {
}
