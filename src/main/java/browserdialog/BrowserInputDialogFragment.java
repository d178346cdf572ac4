package browserdialog;

import androidx.fragment.app.DialogFragment;

import dialog.DialogState;

/**
 * An input dialog over a browser tab: the text entered goes to the tab that shows it.
 */
public class BrowserInputDialogFragment extends DialogFragment {
    public final DialogState dialogState = new DialogState(this);
}
