package notificationevents;

/**
 * Posted when the notification cleaner was turned off.
 */
public final class NotificationCleanDisabledEvent {
}
