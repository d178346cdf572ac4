/*
 * Gets all-files access by one of three routes: the auto-closing request activity, this app's own
 * access page, or the general list of apps when that page can't be opened.
 */
package guide;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import permission.PermissionHelper;

/**
 * Opens the screen that grants access to all files (API 30+); the result comes back under the
 * request code.
 */
public final class StorageAccessHelper {

    public static void openManageStorageSettings(Activity activity, int requestCode, boolean autoClose) {
        // Where type 15 is not supported, nothing opens, so the caller gets no result for the
        // request code.
        if (!PermissionHelper.isType15Supported()) {
            return;
        }
        if (autoClose) {
            PermissionRequestAutoCloseActivity.startPermissionRequest(activity, "manage_all_file", requestCode);
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            PermissionHelper.logger.error(null, e);
            // When the per-package page fails to start, the general list opens under the same
            // request code.
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), requestCode);
        }
    }

    private StorageAccessHelper() {
    }
}
