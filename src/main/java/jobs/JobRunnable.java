package jobs;

import android.app.Activity;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import permission.BasePermissionUtil;
import permission.vendor.MiuiPermissionUtil;

/**
 * Opens the screen for one permission type and shows its guide. The kind picks it: 27 the MIUI
 * permission editor, 29 the app's details for keeping it running in the background.
 */
public final class JobRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public JobRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        Activity activity = (Activity) this.argument;
        if (this.kind == 27) {
            MiuiPermissionUtil.openMiuiPermissionEditor(activity, 11);
        } else {
            BasePermissionUtil.openAppDetails(activity);
            CommonGuideDialogActivity.showGuide(4, activity);
        }
    }
}
