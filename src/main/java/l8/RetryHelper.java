package l8;

import android.os.Handler;
import android.os.Looper;

/**
 * Retries a failed ad load with a growing delay: 2, 4, 8 ... seconds, at most 5 times.
 */
public final class RetryHelper {
    public static final int MAX_RETRIES = 5;

    public int retriedTimes;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void reset() {
        retriedTimes = 0;
        handler.removeCallbacksAndMessages(null);
    }

    /** Returns false once the retries are used up; the load is then left until the next reset. */
    public boolean scheduleRetry(Runnable retry) {
        if (retriedTimes >= MAX_RETRIES) {
            return false;
        }
        retriedTimes++;
        handler.postDelayed(retry, 1000L << retriedTimes);
        return true;
    }
}
