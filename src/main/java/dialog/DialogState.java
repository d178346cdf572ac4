package dialog;

import androidx.fragment.app.DialogFragment;

/**
 * What an input dialog keeps for its host: the dialog itself and the text entered but not yet
 * handed over (null once delivered).
 */
public final class DialogState {
    public final DialogFragment dialog;
    public String pendingText;

    public DialogState(DialogFragment dialog) {
        this.dialog = dialog;
    }
}
