package featureconfig;

import android.app.Activity;
import android.content.Context;

import guide.PermissionItem;
import permission.BasePermissionUtil;

/**
 * A permission a feature needs, by type (1 drawing over other apps, 5 notification access, 8
 * usage access, 9 ignoring battery optimizations, 15 all-files access), read and asked for
 * through the phone maker's permission util.
 */
public class FeatureConfig {
    public final int type;
    public final BasePermissionUtil util;

    public FeatureConfig(int type, BasePermissionUtil util) {
        this.type = type;
        this.util = util;
    }

    /** 1 granted, 0 not granted, -1 not known on this device. */
    public int getState(Context context) {
        return util.getPermissionState(type, context);
    }

    /** Opens the util's screen and guide where the user grants this permission. */
    public void requestBinding(Activity activity) {
        if (util.getSupportedTypes().contains(type)) {
            util.openPermissionGuide(activity, new PermissionItem(type));
        }
    }

    /** Whether an unknown state counts as granted: none of these permissions is granted by default. */
    public boolean isEnabledByDefault(Context context) {
        return false;
    }
}
