/*
 * Migration for the locked_app table, which is unique per package name and indexed on it;
 * upgrading from below version 2 adds the disguise_lock column with default 0.
 */
package app.applock.db;

import android.database.sqlite.SQLiteDatabase;

import database.DatabaseOpenHelper;

public final class LockedAppMigration extends DatabaseOpenHelper.MigrationAdapter {
    @Override
    public final void createSchema(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `locked_app` (_id INTEGER PRIMARY KEY AUTOINCREMENT, disguise_lock INTEGER DEFAULT 0, package_name TEXT NOT NULL UNIQUE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS lockedAppsPackageNameIndex ON locked_app (package_name);");
    }

    @Override
    public final void onUpgrade2(SQLiteDatabase db, int oldVersion) {
        if (oldVersion < 2) {
            // Existing rows read the new column as 0 through its default.
            db.execSQL("ALTER TABLE locked_app ADD COLUMN disguise_lock INTEGER DEFAULT 0");
        }
    }
}
