package prompt;

/**
 * A card that prompts the user and can be closed.
 */
public final class PromptCard {
    private PromptCard() {
    }

    public interface Listener {
        void onClose();
    }
}
