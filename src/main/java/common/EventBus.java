package common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread and keeps the application context (set by AppInitializer) for
 * code that has none.
 */
public final class EventBus {
    public static Context appContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
