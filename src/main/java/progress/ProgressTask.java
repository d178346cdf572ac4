package progress;

/**
 * Work that reports when it is done.
 */
public final class ProgressTask {
    private ProgressTask() {
    }

    /** Told when the work completed. */
    public interface Listener {
        void onComplete();
    }
}
