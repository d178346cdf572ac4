/*
 * Sends the user to the system screen of this app's notification settings, naming the package in
 * the standard extra.
 */
package notification;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/** Opens the system's notification settings of this app. */
public final class NotificationSettings {
    /**
     * Static use only; no instance is made.
     */
    private NotificationSettings() {
    }

    public static void open(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
