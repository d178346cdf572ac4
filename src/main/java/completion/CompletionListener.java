package completion;

/**
 * Told when work completed.
 */
public interface CompletionListener {
    void a();
}
