package fancy.lib.main.service;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import org.greenrobot.eventbus.EventBus;

import au.NotificationInterceptedEvent;
import cleanconfig.NotificationCleanConfigManager;
import fancy.lib.telsara.model.JunkNotificationInfo;
import telsara.TelsaRaSettings;

/**
 * The app's notification listener: the system binds it once the user grants notification access,
 * and the app toggles the component when it is granted but not running. While the notification
 * cleaner is on, it takes in the clearable notifications of the apps whose cleaning is on.
 */
public class AppNotificationListenerService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        NotificationCleanConfigManager manager = NotificationCleanConfigManager.getInstance(this);
        if (!TelsaRaSettings.isEnabled(manager.config) || !sbn.isClearable() || !manager.isCleaned(sbn.getPackageName())) {
            return;
        }
        Notification notification = sbn.getNotification();
        JunkNotificationInfo info = new JunkNotificationInfo();
        info.uid = sbn.getId();
        info.packageName = sbn.getPackageName();
        CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        info.title = title == null ? null : title.toString();
        info.text = text == null ? null : text.toString();
        info.postTime = sbn.getPostTime();
        info.clearable = true;
        info.priority = notification.priority;
        manager.notificationDao.insertNotification(info);
        // Kept so that a tap on the row in the cleaner opens what the notification would have.
        if (notification.contentIntent != null) {
            manager.pendingIntents.put(info.packageName + "://notificationId:" + info.uid, notification.contentIntent);
        }
        cancelNotification(sbn.getKey());
        EventBus.getDefault().post(new NotificationInterceptedEvent());
    }
}
