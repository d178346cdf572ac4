package logplatform;

import android.util.Log;

/**
 * Reports misuse of the log setup.
 */
public class LogPlatform {
    public static final LogPlatform current = new LogPlatform();

    public void warnReinit() {
        Log.w("LogKit", "LogKit is already initialized, do not initialize again");
    }
}
