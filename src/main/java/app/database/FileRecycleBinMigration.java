package app.database;

import android.database.sqlite.SQLiteDatabase;

import database.DatabaseOpenHelper;

/**
 * The file recycle bin table: each recycled file's original path, the uuid it is kept under and
 * when it was deleted.
 */
public final class FileRecycleBinMigration extends DatabaseOpenHelper.MigrationAdapter {
    @Override
    public void createSchema(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `file_recycle_bin` (_id INTEGER PRIMARY KEY AUTOINCREMENT, source_path TEXT NOT NULL, uuid TEXT NOT NULL UNIQUE, deleted_time INTEGER NOT NULL, file_type INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade2(SQLiteDatabase db, int fromVersion) {
        createSchema(db);
    }
}
