package lockmodel;

/**
 * Posted when the locked apps changed.
 */
public final class AppLockChangedEvent {
}
