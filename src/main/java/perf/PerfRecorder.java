package perf;

/**
 * The app's performance traces; one per process.
 */
public final class PerfRecorder {
    private static final PerfRecorder INSTANCE = new PerfRecorder();

    public static PerfRecorder getInstance() {
        return INSTANCE;
    }
}
