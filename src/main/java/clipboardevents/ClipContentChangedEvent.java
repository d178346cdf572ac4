package clipboardevents;

/**
 * Posted when a new clip was stored in the clipboard history.
 */
public final class ClipContentChangedEvent {
}
