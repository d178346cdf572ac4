/*
 * Holds one fixed-size background pool, reachable under four public names that all refer to the
 * same executor.
 */
package common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's shared pool for background work.
 */
public final class AppExecutors {
    /**
     * The thread count is the number of processors minus one, held between 2 and 4: 8 cores give
     * 4, and 2 cores give 1, which is raised to 2.
     */
    private static final int THREADS = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));

    public static final ThreadPoolExecutor executor = newExecutor();
    public static final ThreadPoolExecutor backgroundExecutor = executor;
    public static final ThreadPoolExecutor BACKGROUND = executor;
    public static final ThreadPoolExecutor EXECUTOR = executor;

    private static ThreadPoolExecutor newExecutor() {
        // Core and maximum sizes are equal and the queue is unbounded, so at most THREADS tasks
        // run and the rest wait; idle threads end after 30 seconds.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(THREADS, THREADS, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
}
