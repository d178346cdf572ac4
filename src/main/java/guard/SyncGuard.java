package guard;

/**
 * Runs work while holding a guard.
 */
public final class SyncGuard {
    private SyncGuard() {
    }

    /** The work run under the guard. */
    public interface GuardedWork {
        Object execute();
    }
}
