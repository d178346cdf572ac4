package billing;

/**
 * Runs an action when a billing request takes too long; triggered tells that it has run, so a
 * late answer can be dropped.
 */
public final class TimeoutGuard {
    public final Runnable action;
    public volatile boolean triggered;

    public TimeoutGuard(Runnable action) {
        this.action = action;
    }
}
