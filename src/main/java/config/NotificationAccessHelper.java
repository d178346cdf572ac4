package config;

import android.content.Context;

import permission.PermissionHelper;

/**
 * Tells whether the user let this app read notifications.
 */
public final class NotificationAccessHelper {
    public static boolean isAccessGranted(Context context) {
        return PermissionHelper.getType5State(context) == 1;
    }
}
