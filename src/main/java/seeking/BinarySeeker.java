package seeking;

/**
 * Seeks by binary search over a stream.
 */
public final class BinarySeeker {
    private BinarySeeker() {
    }

    /** Turns a time into the target value searched for. */
    public interface TimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
