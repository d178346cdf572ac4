package jobs;

import results.JobResult;

/**
 * Runs jobs.
 */
public final class JobRunner {
    private JobRunner() {
    }

    /** Told how a job ended. */
    public interface Callback {
        void onResult(JobResult result);
    }
}
