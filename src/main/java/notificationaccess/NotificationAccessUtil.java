package notificationaccess;

import logging.Logger2;

/** Opens the notification access settings; its log is shared by the screens that do. */
public final class NotificationAccessUtil {
    public static final Logger2 LOG = Logger2.forClass(NotificationAccessUtil.class);

    private NotificationAccessUtil() {
    }
}
