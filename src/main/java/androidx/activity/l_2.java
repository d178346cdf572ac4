package androidx.activity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core2.RemoteConfigHelper;

/**
 * Work run on its own thread; the kind picks the case. Case 23 waits for the remote config fetch
 * to finish and, when it has not within the timeout, tells the listener the config is ready with
 * the values it has.
 */
public final class l_2 implements Runnable {
    private static final long FETCH_TIMEOUT_MS = 5000L;
    private final Object target;
    private final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (!((CountDownLatch) target).await(FETCH_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                RemoteConfigHelper.notifyState(false);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
