package tasks;

/**
 * Work put off until it is run.
 */
public interface DeferredTask {
    void execute();
}
