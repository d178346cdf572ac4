/*
 * A process-wide singleton holding the cleaner's on switch in private shared preferences and the
 * per-app rows of notification_clean_config in SQLite. Each config method builds a new
 * DatabaseProvider and works through its open helper, so no connection is kept between calls.
 * addConfig always writes INTERCEPT_DEFAULT, and isCleaned is true only for a row holding that
 * value.
 */
package cleanconfig;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import dataaccess.DatabaseProvider;
import database.DatabaseOpenHelper;
import logging.Logger2;
import notification.clean.db.JunkNotificationDao;

/**
 * The notification cleaner's settings ("notification_clean" preferences), the per-app intercept
 * configs (table notification_clean_config), the junk notifications it holds, and the pending
 * intents of those notifications by "<package>://notificationId:<id>".
 */
public final class NotificationCleanConfigManager {
    public static final Logger2 logger = Logger2.forClass(NotificationCleanConfigManager.class);
    /** Intercept type of a new app config: its notifications are cleaned. */
    public static final int INTERCEPT_DEFAULT = 1;

    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully built object.
     */
    private static volatile NotificationCleanConfigManager instance;

    public final Context context;
    public final SharedPreferences config;
    public final JunkNotificationDao notificationDao;
    /**
     * The same object as notificationDao; both fields refer to one DAO.
     */
    public final JunkNotificationDao database;
    public final HashMap<String, PendingIntent> pendingIntents = new HashMap<>();

    private NotificationCleanConfigManager(Context context) {
        this.context = context;
        this.config = context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        this.notificationDao = new JunkNotificationDao(context);
        this.database = notificationDao;
    }

    public static NotificationCleanConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationCleanConfigManager.class) {
                if (instance == null) {
                    // The application context is kept, so an Activity passed in is not held for
                    // the life of the process.
                    instance = new NotificationCleanConfigManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** Turns the notification cleaner on. */
    public void enable() {
        config.edit().putBoolean("notification_clean_enabled", true).apply();
    }

    public void addConfig(String packageName) {
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("intercept_type", INTERCEPT_DEFAULT);
        // insert returns -1 when the row could not be added; that value is only logged, not
        // returned to the caller.
        long row = ((DatabaseOpenHelper) new DatabaseProvider(context, 1).openHelper).getWritableDatabase().insert("notification_clean_config", null, values);
        logger.debug("==> addConfig " + packageName + ", row: " + row);
    }

    /** Whether the app's notifications are cleaned: its config has the intercept type on. */
    public boolean isCleaned(String packageName) {
        // try-with-resources closes the cursor even when the query or read throws.
        try (android.database.Cursor cursor = ((DatabaseOpenHelper) new DatabaseProvider(context, 1).openHelper).getReadableDatabase()
                .query("notification_clean_config", new String[]{"intercept_type"}, "package_name=?", new String[]{packageName}, null, null, null)) {
            // No row gives false; with several rows for one package only the first is read.
            return cursor.moveToFirst() && cursor.getInt(0) == INTERCEPT_DEFAULT;
        }
    }

    public void deleteConfig(String packageName) {
        // Removes every row matching the package; rows is 0 when there was none.
        int rows = ((DatabaseOpenHelper) new DatabaseProvider(context, 1).openHelper).getWritableDatabase()
                .delete("notification_clean_config", "package_name=?", new String[]{packageName});
        logger.debug("==> deleteConfig " + packageName + ", rows: " + rows);
    }
}
