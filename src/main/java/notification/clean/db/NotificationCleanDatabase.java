/*
 * Opens the notification cleaner's SQLite database, notification_clean.db at version 1, as one
 * process-wide instance, and declares its two tables in a migration: notification_manage with one
 * row per stored notification, and notification_clean_config with one row per package and its
 * intercept type.
 */
package notification.clean.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseOpenHelper;

/**
 * The notification cleaner's database: the junk notifications it took from the status bar, and
 * which apps' notifications it cleans.
 */
public final class NotificationCleanDatabase extends DatabaseOpenHelper {
    private static volatile NotificationCleanDatabase instance;

    private NotificationCleanDatabase(Context context) {
        super(context, "notification_clean.db", 1);
    }

    /**
     * Double-checked under the class lock; the application context keeps the instance from holding
     * an activity.
     */
    public static NotificationCleanDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationCleanDatabase.class) {
                if (instance == null) {
                    instance = new NotificationCleanDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void initSchema() {
        addMigration(new MigrationAdapter() {
            @Override
            public void createSchema(SQLiteDatabase db) {
                // IF NOT EXISTS lets the statement run against an existing database without
                // failing.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification_manage` (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "notification_id INTEGER NOT NULL, package_name TEXT NOT NULL, title TEXT, text TEXT, "
                        + "post_time INTEGER DEFAULT 0, clearable INTEGER DEFAULT 1, priority INTEGER DEFAULT 0)");
                // package_name is UNIQUE, so a second insert for the same package fails;
                // intercept_type defaults to 1.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification_clean_config` (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "package_name TEXT NOT NULL UNIQUE, intercept_type INTEGER DEFAULT 1)");
            }

            // No upgrade steps exist while the database is at version 1.
            @Override
            public void onUpgrade2(SQLiteDatabase db, int fromVersion) {
            }
        });
    }

    @Override
    public void initData() {
    }
}
