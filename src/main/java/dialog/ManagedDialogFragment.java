package dialog;

import androidx.fragment.app.DialogFragment;

/** A dialog that a DialogController refreshes while its tag is the current one. */
public class ManagedDialogFragment extends DialogFragment {
    public String dialogTag;

    /** Shows the current state again; a dialog with content of its own overrides it. */
    public void refresh() {
    }
}
