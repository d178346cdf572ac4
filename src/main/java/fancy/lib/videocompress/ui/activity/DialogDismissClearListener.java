/*
 * Sets the compressing activity's dialog field back to null when a dialog it is attached to is
 * dismissed, so the activity does not keep a closed dialog.
 */
package fancy.lib.videocompress.ui.activity;

import android.content.DialogInterface;

public final class DialogDismissClearListener implements DialogInterface.OnDismissListener {
    public final VideoCompressingActivity activity;

    public DialogDismissClearListener(VideoCompressingActivity videoCompressingActivity) {
        this.activity = videoCompressingActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.dialog = null;
    }
}
