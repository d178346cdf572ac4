package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.HashSet;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import guide.PermissionItem;

/**
 * A phone maker's way to the special permissions: which types it offers, whether each is granted
 * (1 granted, 0 not, -1 unknown) and the screen that grants it. Types: 1 overlay, 5 notification
 * access, 8 usage access, 9 ignoring battery optimization, 15 all-files access; the vendor utils
 * add their own.
 */
public abstract class BasePermissionUtil {

    public abstract HashSet getSupportedTypes();

    public abstract int getPermissionState(int type, Context context);

    /** Opens the settings screen for the standard types; others open the app's details. */
    public void openPermissionGuide(Activity activity, PermissionItem item) {
        switch (item.type) {
            case 1:
                PermissionHelper.openOverlaySettings(activity, 0, false);
                break;
            case 5:
                PermissionHelper.openNotificationAccessSettings(activity, 0, true);
                break;
            case 8:
                PermissionHelper.requestUsageAccess(activity, 0, true);
                break;
            case 9:
                try {
                    activity.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                            Uri.parse("package:" + activity.getPackageName())));
                } catch (Exception e) {
                    PermissionHelper.logger.error(null, e);
                }
                break;
            case 15:
                PermissionHelper.openAllFilesAccessSettings(activity, true);
                break;
            default:
                openAppDetails(activity);
                CommonGuideDialogActivity.showGuide(item.type, activity);
                break;
        }
    }

    public static void openAppDetails(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            PermissionHelper.logger.error(null, e);
        }
    }
}
