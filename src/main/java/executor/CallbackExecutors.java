package executor;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

/**
 * Where image load results are delivered: the main thread.
 */
public final class CallbackExecutors {
    public static final Executor DEFAULT = Executors.mainThreadExecutor();
    public static final Executor MAIN_THREAD = DEFAULT;
}
