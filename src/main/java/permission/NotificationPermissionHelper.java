package permission;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system page where the user allows this app's notifications.
 */
public final class NotificationPermissionHelper {
    public static void openNotificationSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
