package featureconfig;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import permission.PermissionHelper;

/**
 * A permission a feature needs, by type: 1 drawing over other apps, 5 notification access, 8
 * usage access, 9 ignoring battery optimizations, 15 all-files access.
 */
public class FeatureConfig {
    public final int type;

    public FeatureConfig(int type) {
        this.type = type;
    }

    /** 1 granted, 0 not granted, -1 not known on this device. */
    public int getState(Context context) {
        switch (type) {
            case 1:
                return Settings.canDrawOverlays(context) ? 1 : 0;
            case 5:
                return PermissionHelper.getType5State(context);
            case 8:
                return PermissionHelper.getType8State(context);
            case 9:
                return PermissionHelper.getType9State(context);
            case 15:
                return PermissionHelper.getType15State();
            default:
                return -1;
        }
    }

    /** Opens the system screen where the user grants this permission. */
    public void requestBinding(Activity activity) {
        switch (type) {
            case 1:
                PermissionHelper.openOverlaySettings(activity, 0, true);
                return;
            case 5:
                PermissionHelper.openNotificationAccessSettings(activity, 0, true);
                return;
            case 8:
                PermissionHelper.requestUsageAccess(activity, 0, true);
                return;
            case 15:
                PermissionHelper.openAllFilesAccessSettings(activity, true);
                return;
        }
    }

    /** Whether an unknown state counts as granted: none of these permissions is granted by default. */
    public boolean isEnabledByDefault(Context context) {
        return false;
    }
}
