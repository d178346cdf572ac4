package featurecontrol;

import android.app.Activity;

import permission.PermissionHelper;

/**
 * Takes the user to the system page that grants usage access.
 */
public final class FeatureGuide {
    public static void show(Activity activity, int requestCode, boolean autoClose) {
        PermissionHelper.requestUsageAccess(activity, requestCode, autoClose);
    }
}
