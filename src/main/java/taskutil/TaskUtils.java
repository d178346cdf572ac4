/*
 * One shared cached pool, which creates threads on demand and reuses idle ones.
 */
package taskutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executor tasks continue on.
 */
public final class TaskUtils {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskUtils() {
    }
}
