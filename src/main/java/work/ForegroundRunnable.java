package work;

import futures.SettableFuture;

/** Asks a worker for the foreground info it runs with. */
public class ForegroundRunnable {
    public final SettableFuture<Void> future = new SettableFuture<>();
    public final Worker worker;

    public ForegroundRunnable(Worker worker) {
        this.worker = worker;
    }

    /** A worker that can run in the foreground. */
    public interface Worker {
        SettableFuture<Object> getForegroundInfoAsync();
    }
}
