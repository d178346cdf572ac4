package results;

/**
 * How a job ended.
 */
public final class JobResult {
    public final boolean success;

    public JobResult(boolean success) {
        this.success = success;
    }
}
