package app.handlers;

import android.content.Intent;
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
            // Grant in the usage access prompt: opens the system setting; the scan runs again
            // when the screen comes back.
            case 15: {
                ScanJunkActivity.UsageAccessDialog dialog = (ScanJunkActivity.UsageAccessDialog) target;
                ScanJunkActivity activity = (ScanJunkActivity) dialog.getActivity();
                dialog.dismissAllowingStateLoss();
                if (activity != null) {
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
