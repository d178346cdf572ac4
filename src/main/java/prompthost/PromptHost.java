package prompthost;

/**
 * A screen that shows prompt cards and is told when one closes.
 */
public interface PromptHost {
    void onPromptClosed();
}
