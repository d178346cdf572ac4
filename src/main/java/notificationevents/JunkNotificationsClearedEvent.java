package notificationevents;

/**
 * Posted on the event bus once the notification cleaner cleared every junk notification.
 */
public final class JunkNotificationsClearedEvent {
}
