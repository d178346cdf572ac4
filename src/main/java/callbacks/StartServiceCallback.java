package callbacks;

import app.lock.AppLockManager;
import service.ServiceLauncher;

/**
 * Logs a refused start of the app lock monitor. The kind names the caller.
 */
public final class StartServiceCallback implements ServiceLauncher.Callback {
    public final int kind;

    public StartServiceCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(boolean success) {
        if (!success) {
            AppLockManager.LOG.error("Failed to start AppLockMonitorService, kind: " + kind, null);
        }
    }
}
