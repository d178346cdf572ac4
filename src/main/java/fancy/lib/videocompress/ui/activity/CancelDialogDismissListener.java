/*
 * Clears the compressing activity's dialog field when the cancel-compression dialog closes, so the
 * field goes back to null once that dialog is gone.
 */
package fancy.lib.videocompress.ui.activity;

import android.content.DialogInterface;

public final class CancelDialogDismissListener implements DialogInterface.OnDismissListener {
    public final VideoCompressingActivity activity;

    public CancelDialogDismissListener(VideoCompressingActivity videoCompressingActivity) {
        this.activity = videoCompressingActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.dialog = null;
    }
}
