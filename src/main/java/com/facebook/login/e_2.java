package com.facebook.login;

import android.content.DialogInterface;

import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;
import utils.FileOpenUtils;

/**
 * One dialog button listener shared by several screens; the type picks the case, and the target
 * must be the class that case casts it to.
 */
public final class e_2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final int type;

    public e_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 1:
                // "Not now" on the usage-access request: the dialog closes; the next start asks again.
                ((AppLockMainActivity.GrantUsageAccessDialogFragment) target).dismissAllowingStateLoss();
                return;
            case 3:
                // "View" on a big file's details: the file opens in another app.
                ScanBigFilesActivity.FileInfoDialog infoDialog = (ScanBigFilesActivity.FileInfoDialog) target;
                FileOpenUtils.openFile(infoDialog.getActivity(), infoDialog.fileInfo.path, infoDialog.fileInfo.mimeType);
                return;
        }
    }
}
