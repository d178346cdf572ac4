package dialogs;

import androidx.fragment.app.FragmentManager;

/**
 * Shows dialogs on one fragment manager and remembers that one was shown.
 */
public final class DialogShowHelper {
    public final FragmentManager fragmentManager;
    public boolean dialogShown;

    public DialogShowHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void onDialogShown() {
        dialogShown = true;
    }
}
