package mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The executor that runs stream work on the main thread.
 */
public final class AndroidSchedulers {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Executor mainThread = handler::post;

    public static Executor mainThread() {
        return mainThread;
    }
}
