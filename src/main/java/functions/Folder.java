package functions;

/**
 * Folds values into an accumulator.
 */
public final class Folder {
    private Folder() {
    }

    /** Adds one value to the accumulator and returns it. */
    public interface Operation {
        Object apply(Object accumulator, Object value);
    }
}
