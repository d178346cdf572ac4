/*
 * Dialog button handler that only dismisses the dialog and ignores which button was pressed.
 */
package app.license.dialog;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
