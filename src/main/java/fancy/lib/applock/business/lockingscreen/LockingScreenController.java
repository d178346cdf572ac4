/*
 * A process-wide singleton that owns one lazily created LockingScreenView and asks it to show the
 * lock screen for a package. It holds the application context rather than the caller's, so the
 * static instance keeps no activity alive. It also prepares toast parameters with a 64 dp vertical
 * offset.
 */
package fancy.lib.applock.business.lockingscreen;

import android.annotation.SuppressLint;
import android.content.Context;

import app.lock.view.ToastParams;
import applock.AppLockManager;
import logging.Logger2;

/**
 * Shows and hides the locking screen for the app lock engine.
 */
public final class LockingScreenController implements AppLockManager.LockingScreenHost {
    public static final Logger2 logger = Logger2.forClass(LockingScreenController.class);
    @SuppressLint("StaticFieldLeak")
    public static volatile LockingScreenController instance;
    public final Context context;
    public final ToastParams lockToast = new ToastParams();
    public LockingScreenView lockingScreen;

    public LockingScreenController(Context context) {
        this.context = context.getApplicationContext();
        lockToast.context = this.context;
        // density * 64 turns 64 dp into pixels; at density 2.0 the offset is 128 px.
        lockToast.yOffset = (int) (this.context.getResources().getDisplayMetrics().density * 64);
    }

    public static LockingScreenController getInstance(Context context) {
        // Double-checked locking on the volatile field creates one instance even when called from
        // several threads.
        if (instance == null) {
            synchronized (LockingScreenController.class) {
                if (instance == null) {
                    instance = new LockingScreenController(context);
                }
            }
        }
        return instance;
    }

    public final void showLockingScreen(String packageName, boolean reLockHints) {
        if (lockingScreen == null) {
            lockingScreen = new LockingScreenView(context);
        }
        // The same view is reused for every package, and each call sends a new intent to the lock
        // activity.
        lockingScreen.show(packageName);
    }
}
