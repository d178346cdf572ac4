// Stand-in for a job scheduler's listener type copied from an SDK (an SDK internal): only the type
// the code implements.
package jobs;

public final class Jobs {
    private Jobs() {
    }

    public interface Listener {
    }
}
