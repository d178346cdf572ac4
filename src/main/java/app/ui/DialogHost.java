package app.ui;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Dialogs that stay open on the back key.
 */
public final class DialogHost {
    private DialogHost() {
    }

    /** A dialog whose back key shakes its view instead of closing it. */
    public static class ShakeOnBackDialogFragment extends DialogFragment {
        public static final int ZERO = 0;

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null && getView() != null) {
                dialog.setOnKeyListener(new DialogKeyListener(this, getView()));
            }
        }
    }
}
