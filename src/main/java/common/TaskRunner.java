package common;

/**
 * Runs work on the app's background pool.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void run(Runnable task) {
        AppExecutors.executor.execute(task);
    }

    /**
     * Work that gives back a result.
     */
    public interface Action {
        Object execute();
    }
}
