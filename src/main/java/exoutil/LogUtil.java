package exoutil;

import android.util.Log;

/**
 * Log lines of the media code.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
