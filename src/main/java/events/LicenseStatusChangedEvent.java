package events;

/**
 * Posted on the event bus when the license turns pro or stops being pro.
 */
public final class LicenseStatusChangedEvent {
}
