/*
 * Gives every accessor the one process-wide helper for antivirus.db, created lazily with
 * double-checked locking. The type argument is never read, so each accessor gets that same helper
 * whatever type is passed. The schema is a single table of ignored app packages, at version 1.
 */
package dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseOpenHelper;

/**
 * Gives access to one of the app's databases; type 0 is the antivirus database, which holds the
 * ignored apps. The helper is shared by every accessor of the process.
 */
public final class DatabaseAccessor {
    private static volatile DatabaseOpenHelper antivirusHelper;

    public final DatabaseOpenHelper helper;

    public DatabaseAccessor(Context context, int type) {
        // The volatile field and the second check inside the lock stop two threads from each
        // creating a helper. Using the application context keeps the static helper from holding
        // the caller's context.
        if (antivirusHelper == null) {
            synchronized (DatabaseAccessor.class) {
                if (antivirusHelper == null) {
                    antivirusHelper = new AntivirusDatabase(context.getApplicationContext());
                }
            }
        }
        helper = antivirusHelper;
    }

    public static final class AntivirusDatabase extends DatabaseOpenHelper {
        public AntivirusDatabase(Context context) {
            super(context, "antivirus.db", 1);
        }

        @Override
        public final void initSchema() {
            addMigration(new DatabaseOpenHelper.MigrationAdapter() {
                @Override
                public void createSchema(SQLiteDatabase db) {
                    // Because package_name is UNIQUE, a second insert of the same package fails
                    // instead of adding a duplicate row.
                    db.execSQL("CREATE TABLE IF NOT EXISTS antivirus_ignore_app (_id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT NOT NULL UNIQUE, timestamp INTEGER NOT NULL)");
                }

                // Version 1 is the only version, so there is nothing to migrate.
                @Override
                public void onUpgrade2(SQLiteDatabase db, int fromVersion) {
                }
            });
        }

        @Override
        public final void initData() {
        }
    }
}
