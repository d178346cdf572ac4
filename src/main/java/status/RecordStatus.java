package status;

/**
 * The status of a stored record.
 */
public final class RecordStatus {
    private RecordStatus() {
    }

    /** Why a record got its status. */
    public enum Reason {
        MAX_RETRIES_REACHED
    }
}
