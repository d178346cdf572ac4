/*
 * Adds app-lock handling to every activity that extends it. When needToLock is set, onStart shows
 * the lock screen, unless the static lockSuppressed switch is on, in which case the pending lock
 * is dropped. onStop posts a task to the main thread unless the activity is finishing or
 * passLockForNextStop uses up the stop. needToLock is saved and restored across recreation, and
 * the static fields are shared by every subclass. The disable_lock intent extra turns all of this
 * off.
 */
package fancy.lib.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import logging.Logger2;

import app.permission.ui.BaseActivity;

import applock.AppLockController;

import app.permissionguide.dispatch.BackgroundTaskRunner;

import mvp.BasePresenter;

public abstract class AppLockBaseActivity<P extends BasePresenter> extends BaseActivity<P> {
    public static final Logger2 logger = Logger2.create(AppLockBaseActivity.class);

    /**
     * When true, the next onStart shows the lock screen; the value is kept across recreation under
     * the NEED_TO_LOCK key.
     */
    public boolean needToLock = false;
    /**
     * One-shot flag: the next onStop that is not finishing resets it and skips posting the delayed
     * task.
     */
    public boolean passLockForNextStop = false;
    // Set from the "disable_lock" intent extra; skips all lock handling
    public boolean lockDisabled = false;
    /**
     * Static, so any subclass's onStart overwrites it; it uses the monotonic elapsed-realtime
     * clock, so wall-clock changes do not affect it.
     */
    public static long lastStartTime = 0L;
    /**
     * Static switch for all subclasses; while true, onStart clears needToLock instead of showing
     * the lock screen.
     */
    public static boolean lockSuppressed = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            lockDisabled = intent.getBooleanExtra("disable_lock", false);
        }
        // Restored only on recreation (non-null bundle); a fresh launch keeps the default false.
        if (bundle != null && !lockDisabled) {
            needToLock = bundle.getBoolean("NEED_TO_LOCK", false);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (!lockDisabled) {
            outState.putBoolean("NEED_TO_LOCK", needToLock);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!lockDisabled) {
            lastStartTime = SystemClock.elapsedRealtime();
            logger.debug("onStart, class: " + getClass());
            if (!lockSuppressed && needToLock) {
                AppLockController.showLockScreen(this, 4, null, false, false, false);
            }
            // With suppression on, the pending lock is discarded, so it will not show on a later
            // start after suppression ends.
            if (lockSuppressed && needToLock) {
                needToLock = false;
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (!lockDisabled) {
            logger.debug("onStop, class: " + getClass());
            // A finishing activity never schedules the delayed task.
            if (!isFinishing()) {
                if (passLockForNextStop) {
                    passLockForNextStop = false;
                    logger.debug("mPassLockForNextStop is true, don't lock");
                } else {
                    // The task runs on the main looper 500 ms after the stop.
                    new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTaskRunner(this, 14), 500);
                }
            }
        }
    }
}
