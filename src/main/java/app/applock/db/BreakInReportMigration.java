/*
 * Migration that defines the break_in_report table: a fresh database creates it, and an upgrade
 * from a version below 2 creates it with the same statement.
 */
package app.applock.db;

import android.database.sqlite.SQLiteDatabase;

import database.DatabaseOpenHelper;

public final class BreakInReportMigration extends DatabaseOpenHelper.MigrationAdapter {
    @Override
    public final void createSchema(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `break_in_report` (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER NOT NULL, photo_path TEXT NOT NULL UNIQUE, locking_type INTEGER NOT NULL, wrongly_attempt_code TEXT NOT NULL, is_new INTEGER DEFAULT 0,package_name TEXT NOT NULL);");
    }

    @Override
    public final void onUpgrade2(SQLiteDatabase db, int oldVersion) {
        if (oldVersion < 2) {
            // IF NOT EXISTS leaves an existing table untouched, so this step does no harm on a
            // database that already has it.
            db.execSQL("CREATE TABLE IF NOT EXISTS `break_in_report` (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER NOT NULL, photo_path TEXT NOT NULL UNIQUE, locking_type INTEGER NOT NULL, wrongly_attempt_code TEXT NOT NULL, is_new INTEGER DEFAULT 0,package_name TEXT NOT NULL);");
        }
    }
}
