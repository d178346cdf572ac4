package dialogs;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import fancy.lib.junkclean.ui.activity.ScanJunkActivity;

/** "Not now" of the usage access prompt: closes it, and cleans anyway when asked to. */
public final class DialogCancelListener implements View.OnClickListener {
    public final DialogFragment dialog;
    public final boolean closeToClean;

    public DialogCancelListener(DialogFragment dialog, boolean closeToClean) {
        this.dialog = dialog;
        this.closeToClean = closeToClean;
    }

    @Override
    public final void onClick(View view) {
        ScanJunkActivity activity = (ScanJunkActivity) dialog.getActivity();
        dialog.dismissAllowingStateLoss();
        if (closeToClean && activity != null) {
            activity.cleanJunk();
        }
    }
}
