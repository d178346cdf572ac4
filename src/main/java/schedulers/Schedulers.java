package schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors for stream work off the main thread; background runs tasks one at a time, in order.
 */
public final class Schedulers {
    public static final Executor background = Executors.newSingleThreadExecutor();
}
