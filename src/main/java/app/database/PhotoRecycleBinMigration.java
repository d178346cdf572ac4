/*
 * Defines the photo_recycle_bin table for new databases and adds its four metadata columns to
 * databases older than version 2.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import database.DatabaseOpenHelper;

public final class PhotoRecycleBinMigration extends DatabaseOpenHelper.MigrationAdapter {
    @Override
    public final void onUpgrade2(SQLiteDatabase db2, int oldVersion) {
        // Databases created before version 2 lack width, height, size and date_taken, and DEFAULT
        // 0 fills those columns for rows already stored.
        if (oldVersion < 2) {
            db2.execSQL("ALTER TABLE photo_recycle_bin ADD COLUMN width SMALLINT DEFAULT 0");
            db2.execSQL("ALTER TABLE photo_recycle_bin ADD COLUMN height SMALLINT DEFAULT 0");
            db2.execSQL("ALTER TABLE photo_recycle_bin ADD COLUMN size INTEGER DEFAULT 0");
            db2.execSQL("ALTER TABLE photo_recycle_bin ADD COLUMN date_taken INTEGER DEFAULT 0");
        }
    }

    @Override
    public final void createSchema(SQLiteDatabase db2) {
        // These columns are NOT NULL with no default, so every insert must supply all of them; IF
        // NOT EXISTS makes a repeated call harmless.
        db2.execSQL("CREATE TABLE IF NOT EXISTS `photo_recycle_bin` (_id INTEGER PRIMARY KEY AUTOINCREMENT, source_path TEXT NOT NULL UNIQUE, uuid TEXT NOT NULL UNIQUE, deleted_time INTEGER NOT NULL, width SMALLINT NOT NULL, height SMALLINT NOT NULL, size INTEGER NOT NULL, date_taken INTEGER NOT NULL )");
        db2.execSQL("CREATE INDEX IF NOT EXISTS photoRecycleBinUUIDIndex ON photo_recycle_bin (uuid);");
    }
}
