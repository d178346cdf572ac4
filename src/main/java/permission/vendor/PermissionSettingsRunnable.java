/*
 * Runs one of two settings steps for MiuiPermissionUtil, chosen by the type given at construction.
 * Type 0 leads to the overlay permission screen or the permission editor, and any other value
 * opens the app-details page. Each step ends with a numbered CommonGuideDialogActivity guide, and
 * run() works on whichever thread calls it.
 */
package permission.vendor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import logging.Logger2;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import permission.PermissionHelper;

public final class PermissionSettingsRunnable implements Runnable {
    public final Activity activity;
    public final int type;
    public final MiuiPermissionUtil util;

    public PermissionSettingsRunnable(MiuiPermissionUtil miuiPermissionUtil, FragmentActivity fragmentActivity, int type) {
        this.type = type;
        this.util = miuiPermissionUtil;
        this.activity = fragmentActivity;
    }

    @Override
    public final void run() {
        int type = this.type;
        Activity activity = this.activity;
        MiuiPermissionUtil miuiPermissionUtil = this.util;
        switch (type) {
            case 0:
                // Worked example: on API 29 a successful launch of the overlay screen shows guide
                // 4. On API 27 the editor opens with guide 32 and the overlay screen is never
                // tried.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    miuiPermissionUtil.getClass();
                    Logger2 helperLogger = PermissionHelper.logger;
                    try {
                        Uri parse = Uri.parse("package:" + activity.getPackageName());
                        activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", parse));
                    } catch (Exception e) {
                        // If the overlay screen cannot start, the error is logged and the editor
                        // opens instead, which shows guide 32 rather than 4.
                        PermissionHelper.logger.error(null, e);
                        miuiPermissionUtil.getClass();
                        MiuiPermissionUtil.openMiuiPermissionEditor(activity, 32);
                        return;
                    }
                    CommonGuideDialogActivity.showGuide(4, activity);
                    return;
                }
                miuiPermissionUtil.getClass();
                MiuiPermissionUtil.openMiuiPermissionEditor(activity, 32);
                return;
            default:
                miuiPermissionUtil.getClass();
                // There is no catch here: if app details cannot start, the exception leaves run()
                // and guide 37 is not shown.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), (String) null));
                intent.addCategory("android.intent.category.DEFAULT");
                activity.startActivity(intent);
                CommonGuideDialogActivity.showGuide(37, activity);
                return;
        }
    }
}
