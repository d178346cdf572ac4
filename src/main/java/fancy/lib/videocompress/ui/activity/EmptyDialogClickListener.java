package fancy.lib.videocompress.ui.activity;

import android.content.DialogInterface;

/**
 * Used as the cancel action where no work should follow the button press.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Nothing to do; the dialog dismisses itself
    }
}
