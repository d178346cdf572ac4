/*
 * Casts the argument to an activity and branches on the kind; in each branch a failed launch is
 * logged and a broader screen opens instead.
 */
package handlers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import permission.BasePermissionUtil;
import permission.PermissionHelper;
import permission.vendor.MiuiPermissionUtil;

/**
 * Opens a vendor's settings screen for one permission type and shows its guide. The kind picks
 * the screen: 24 notification access, 25 MIUI auto-start, 26 ignoring battery optimization.
 */
public final class HandlerRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public HandlerRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // The argument must be an Activity for every kind, or this cast throws.
        Activity activity = (Activity) this.argument;
        switch (this.kind) {
            case 24:
                // Kind 24 hands off to the helper with request code 0 and its auto-close flag set.
                PermissionHelper.openNotificationAccessSettings(activity, 0, true);
                return;
            case 25: {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                try {
                    activity.startActivity(intent);
                    // The guide shows only after the auto-start screen starts; if that throws, the
                    // MIUI permission editor opens with type 2 instead.
                    CommonGuideDialogActivity.showGuide(2, activity);
                } catch (Exception e) {
                    PermissionHelper.logger.error(null, e);
                    MiuiPermissionUtil.openMiuiPermissionEditor(activity, 2);
                }
                return;
            }
            // Any kind other than 24 or 25 lands here.
            default: {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.getPackageName()));
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    PermissionHelper.logger.error(null, e);
                    // If the request can't start, the app details page opens with guide 9 over it;
                    // a request that starts shows no guide.
                    BasePermissionUtil.openAppDetails(activity);
                    CommonGuideDialogActivity.showGuide(9, activity);
                }
            }
        }
    }
}
