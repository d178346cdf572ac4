package app.debugdialog;

import android.content.DialogInterface;

import logging.Logger2;

import fancy.lib.main.ui.activity.developer.DeveloperActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

/**
 * type 0 belongs to the developer screen's dialog; any other value, including negatives, takes the
 * video-compress preview branch.
 */
public final class DeveloperDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public DeveloperDialogClickListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both branches only read a static field of the owning screen; the click does nothing else.
        switch (this.type) {
            case 0:
                int defaultValue = DeveloperActivity.DeveloperDialogFragment.DEFAULT_VALUE;
                break;
            default:
                Logger2 log = VideoCompressPreviewActivity.logger;
        }
    }
}
