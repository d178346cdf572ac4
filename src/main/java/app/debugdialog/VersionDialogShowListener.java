/*
 * Waits until the version-code dialog is shown, then replaces its positive button's click handler
 * with a VersionCodeSubmitListener holding the dialog, the input field and the fragment, so
 * validation decides whether the dialog closes.
 */
package app.debugdialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.rengwuxian.materialedittext.MaterialEditText;

import fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity.UpdateVersionCodeDialogFragment;

public final class VersionDialogShowListener implements DialogInterface.OnShowListener {
    public final UpdateVersionCodeDialogFragment fragment;
    public final AlertDialog dialog;
    public final MaterialEditText input;

    public VersionDialogShowListener(AlertDialog dialog, MaterialEditText input, UpdateVersionCodeDialogFragment fragment) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.input = input;
    }

    /**
     * -1 is DialogInterface.BUTTON_POSITIVE, and AlertDialog builds its buttons only when shown,
     * so getButton would return null before this point.
     */
    @Override
    public void onShow(DialogInterface dialog1) {
        int defaultValue = UpdateVersionCodeDialogFragment.DEFAULT_VALUE;
        UpdateVersionCodeDialogFragment fragment = this.fragment;
        AlertDialog dialog = this.dialog;
        // Replace the positive button handler so the dialog stays open on invalid input.
        dialog.getButton(-1).setOnClickListener(new VersionCodeSubmitListener(dialog, this.input, fragment));
    }
}
