/*
 * Runs when the OpenDoorDialog's AlertDialog appears and replaces the positive button's click
 * handler with a MultiActionClickListener. That listener is bound to the dialog owner, the edit
 * text, the dialog itself and action 1.
 */
package app.ui;

import android.content.DialogInterface;

import com.rengwuxian.materialedittext.MaterialEditText;

import app.manager.MultiActionClickListener;

import fancy.lib.main.ui.activity.AboutActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final fancy.lib.main.ui.activity.AboutActivity.OpenDoorDialog activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final MaterialEditText editText;

    public DialogShowListener(fancy.lib.main.ui.activity.AboutActivity.OpenDoorDialog activity, androidx.appcompat.app.AlertDialog dialog, MaterialEditText editText) {
        this.activity = activity;
        this.dialog = dialog;
        this.editText = editText;
    }

    // Replaces the positive button's handler so the dialog is not closed automatically.
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int zero = AboutActivity.OpenDoorDialog.ZERO;
        AboutActivity.OpenDoorDialog openDoorDialog = this.activity;
        openDoorDialog.getClass();
        androidx.appcompat.app.AlertDialog alertDialog = this.dialog;
        // getButton returns the button only after the dialog is shown; -1 is
        // DialogInterface.BUTTON_POSITIVE, and a listener set directly on the button decides for
        // itself when the dialog is dismissed.
        alertDialog.getButton(-1).setOnClickListener(new MultiActionClickListener(openDoorDialog, this.editText, alertDialog, 1));
    }
}
