package fancy.lib.applock.business.lockingscreen;

/**
 * Shows the locking screen for a package; posted to the main thread by the lock engine.
 */
public final class ShowLockingScreenTask implements Runnable {
    public final LockingScreenController controller;
    public final String packageName;
    public final boolean reLockHints;

    public ShowLockingScreenTask(LockingScreenController controller, String packageName, boolean reLockHints) {
        this.controller = controller;
        this.packageName = packageName;
        this.reLockHints = reLockHints;
    }

    @Override
    public final void run() {
        controller.showLockingScreen(packageName, reLockHints);
    }
}
