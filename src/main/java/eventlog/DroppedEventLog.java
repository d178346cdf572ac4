package eventlog;

/**
 * Why events were dropped before they were sent.
 */
public final class DroppedEventLog {
    private DroppedEventLog() {
    }

    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
