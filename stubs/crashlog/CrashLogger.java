/*
 * Debug messages always reach Android's log here, unlike Crashlytics, which checks the log level
 * first.
 */
package crashlog;

import android.util.Log;

// Stand-in for Firebase Crashlytics' internal logger.
public final class CrashLogger {
    public static final CrashLogger instance = new CrashLogger();

    public void debug(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message, Throwable t) {
        Log.w("FirebaseCrashlytics", message, t);
    }
}
