package codec;

/**
 * Picks a decoder for a format by scoring each candidate.
 */
public final class CodecSelector {
    private CodecSelector() {
    }

    /** Scores a candidate; higher is better. */
    public interface Scorer {
        int getScore(Object candidate);
    }

    /** Thrown when a decoder cannot be queried. */
    public static class QueryException extends Exception {
        public QueryException(String message) {
            super(message);
        }
    }
}
