package notificationevents;

/** Posted when the stored junk notifications changed, so their list is read again. */
public final class JunkNotificationsChangedEvent {
}
