// Stand-in for WorkManager's CoroutineWorker (work-runtime is not on the class path): a worker whose job can be cancelled.
package androidx.work;

public class CoroutineWorker {
    public boolean cancelled;

    /** Cancels the worker's job once its future was cancelled. */
    public static void a(CoroutineWorker worker) {
        worker.cancelled = true;
    }
}
