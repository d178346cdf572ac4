package concurrency;

/**
 * Counts down pieces of work; when the last one is done onComplete runs. Callers decrement
 * remaining while holding the counter's lock.
 */
public final class CompletionCounter {
    public int remaining;
    public Object onComplete;

    public CompletionCounter(int remaining, Runnable onComplete) {
        this.remaining = remaining;
        this.onComplete = onComplete;
    }
}
