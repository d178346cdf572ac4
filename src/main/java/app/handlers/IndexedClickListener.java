package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.view.View;

import fancy.lib.junkclean.ui.activity.ScanJunkActivity;

/** Clicks of the junk scan screen, chosen by index. */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public IndexedClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // The clean button: permissions are checked first, then the junk is cleaned.
            case 14:
                ((ScanJunkActivity) target).checkPermissionsAndClean();
                break;
            // Grant in the access prompt: on API 30 the Android/data folder is picked (request 102,
            // the scan reruns on its result); later the usage access setting opens and the scan
            // reruns when the screen comes back.
            case 15: {
                ScanJunkActivity.UsageAccessDialog dialog = (ScanJunkActivity.UsageAccessDialog) target;
                ScanJunkActivity activity = (ScanJunkActivity) dialog.getActivity();
                dialog.dismissAllowingStateLoss();
                if (activity == null) {
                    break;
                }
                if (Build.VERSION.SDK_INT == 30) {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata"));
                    activity.startActivityForResult(intent, 102);
                } else {
                    activity.pendingStart = true;
                    activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                }
                break;
            }
            default:
                break;
        }
    }
}
