/*
 * Click listener for the Continue (positive) button of the antivirus disable confirmation dialog.
 */
package app.antivirus.ui;

import android.content.DialogInterface;

public final class DisableAntivirusContinueListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int value = DisableAntivirusConfirmDialog.VALUE;
    }
}
