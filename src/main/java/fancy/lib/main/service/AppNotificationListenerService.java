package fancy.lib.main.service;

import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener: the system binds it once the user grants notification access,
 * and the app toggles the component when it is granted but not running.
 */
public class AppNotificationListenerService extends NotificationListenerService {
}
