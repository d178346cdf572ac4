package common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The application context and the main thread, set once when the app starts.
 */
public class AppContext {
    public static Context context;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
