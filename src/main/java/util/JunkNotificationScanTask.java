package util;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

import common.AppExecutors;

/**
 * Runs one step of the notification cleaner in the background, then, on the main thread, the
 * success or the failure callback and last the one that always runs.
 */
public final class JunkNotificationScanTask {
    public final Supplier work;
    public final Runnable onSuccess;
    public final Runnable onFailure;
    public final Runnable onFinished;

    public JunkNotificationScanTask(Supplier work, Runnable onSuccess, Runnable onFailure, Runnable onFinished) {
        this.work = work;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onFinished = onFinished;
    }

    public void start() {
        Handler handler = new Handler(Looper.getMainLooper());
        AppExecutors.executor.execute(() -> {
            boolean succeeded;
            try {
                succeeded = !Boolean.FALSE.equals(work.get());
            } catch (RuntimeException e) {
                succeeded = false;
            }
            boolean result = succeeded;
            handler.post(() -> {
                (result ? onSuccess : onFailure).run();
                onFinished.run();
            });
        });
    }
}
