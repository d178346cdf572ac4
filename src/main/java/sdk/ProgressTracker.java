package sdk;

/**
 * Tracks the progress of a request batch; sequence numbers the batches.
 */
public class ProgressTracker {
    public static int sequence;
    public long current;
    public long max;
}
