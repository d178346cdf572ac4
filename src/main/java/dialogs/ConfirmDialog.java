package dialogs;

/**
 * A dialog that asks the user to confirm.
 */
public final class ConfirmDialog {
    private ConfirmDialog() {
    }

    /** Told when the user confirms. */
    public interface Listener {
        void onConfirm();
    }
}
