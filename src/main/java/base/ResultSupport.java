package base;

/**
 * Turns an exception into a failed result.
 */
public final class ResultSupport {
    private ResultSupport() {
    }

    /** A failed result: the exception it failed with. */
    public static Throwable failure(Throwable exception) {
        return exception;
    }
}
