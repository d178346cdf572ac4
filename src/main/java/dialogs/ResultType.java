package dialogs;

/**
 * How a task that a progress dialog showed ended.
 */
public enum ResultType {
    SUCCESS,
    FAILED
}
