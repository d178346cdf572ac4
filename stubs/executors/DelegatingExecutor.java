package executors;

import java.util.concurrent.Executor;

// Stand-in for Firebase's internal executor that hands its tasks to a delegate executor.
public final class DelegatingExecutor {
    public final Executor delegate;

    public DelegatingExecutor(Executor delegate) {
        this.delegate = delegate;
    }
}
