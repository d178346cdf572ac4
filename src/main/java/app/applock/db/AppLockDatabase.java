/*
 * Lazily created, process-wide helper for the "applock.db" database at schema version 2, whose
 * tables come from the locked-app and break-in report migrations.
 */
package app.applock.db;

import android.content.Context;

import database.DatabaseOpenHelper;

public final class AppLockDatabase extends DatabaseOpenHelper {
    public static volatile AppLockDatabase instance = null;

    public static AppLockDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check stops two threads from both creating a helper.
        if (instance == null) {
            synchronized (AppLockDatabase.class) {
                if (instance == null) {
                    AppLockDatabase appLockDatabase = new AppLockDatabase(context, "applock.db", 2);
                    instance = appLockDatabase;
                }
            }
        }
        return instance;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initSchema() {
        addMigration(new LockedAppMigration());
        addMigration(new BreakInReportMigration());
    }

    public AppLockDatabase(Context context, String name, int version) {
        super(context, name, version);
    }
}
