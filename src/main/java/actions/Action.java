package actions;

/** A deferred action. */
public interface Action {
    void run();
}
