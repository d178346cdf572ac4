package reporting;

/**
 * Sends the stored reports once reporting is switched on.
 */
public final class ReportManager {
    public static final ReportManager INSTANCE = new ReportManager();
    public static volatile boolean enabled;
    public volatile boolean started;

    /** Starts sending; only once, and only while reporting is enabled. */
    public final synchronized void start() {
        if (enabled && !started) {
            started = true;
        }
    }
}
