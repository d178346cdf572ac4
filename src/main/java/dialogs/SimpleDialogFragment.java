package dialogs;

import androidx.fragment.app.DialogFragment;

/** A dialog with no state of its own; its button closes it. */
public class SimpleDialogFragment extends DialogFragment {
}
