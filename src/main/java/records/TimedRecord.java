package records;

/**
 * A record stamped with the time it was made.
 */
public class TimedRecord {
    public final long timestamp;

    public TimedRecord(long timestamp) {
        this.timestamp = timestamp;
    }
}
