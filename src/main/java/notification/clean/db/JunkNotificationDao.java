/*
 * Reads and writes rows of the notification_manage table through the shared notification cleaner
 * database. loadNotifications maps each row to a JunkNotificationInfo, ordered by post time
 * descending, and insertNotification adds one row and returns its row id.
 */
package notification.clean.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import fancy.lib.telsara.model.JunkNotificationInfo;
import storage.DatabaseHolder;

/**
 * The junk notifications the notification cleaner holds, newest first.
 */
public class JunkNotificationDao extends DatabaseHolder {
    public final NotificationCleanDatabase dbHelper;

    public JunkNotificationDao(Context context) {
        // Uses the process-wide database instance, so every DAO shares one helper.
        this(context, NotificationCleanDatabase.getInstance(context));
    }

    private JunkNotificationDao(Context context, NotificationCleanDatabase database) {
        super(context, database);
        this.dbHelper = database;
    }

    public ArrayList<JunkNotificationInfo> loadNotifications() {
        ArrayList<JunkNotificationInfo> list = new ArrayList<>();
        // The cursor closes even if reading throws; the column order here fixes the indexes 0 to 6
        // read below, so reordering one side breaks the mapping.
        try (Cursor cursor = dbHelper.getReadableDatabase().query("notification_manage",
                new String[]{"notification_id", "package_name", "title", "text", "post_time", "clearable", "priority"},
                null, null, null, null, "post_time DESC")) {
            while (cursor.moveToNext()) {
                JunkNotificationInfo info = new JunkNotificationInfo();
                info.uid = cursor.getInt(0);
                info.packageName = cursor.getString(1);
                info.title = cursor.getString(2);
                info.text = cursor.getString(3);
                info.postTime = cursor.getLong(4);
                // Stored as 0 or 1; any nonzero value reads as clearable.
                info.clearable = cursor.getInt(5) != 0;
                info.priority = cursor.getInt(6);
                // Each stored row stands for one notification, so count starts at 1.
                info.count = 1;
                list.add(info);
            }
        }
        return list;
    }

    public long insertNotification(JunkNotificationInfo info) {
        ContentValues values = new ContentValues();
        values.put("notification_id", info.uid);
        values.put("package_name", info.packageName);
        values.put("title", info.title);
        values.put("text", info.text);
        values.put("post_time", info.postTime);
        values.put("clearable", info.clearable ? 1 : 0);
        values.put("priority", info.priority);
        // SQLiteDatabase.insert returns -1 on failure, for example a null package name against the
        // NOT NULL column.
        return dbHelper.getWritableDatabase().insert("notification_manage", null, values);
    }
}
