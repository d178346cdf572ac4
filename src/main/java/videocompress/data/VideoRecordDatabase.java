/*
 * Opens the database of compressed video records and registers one migration adapter, which
 * creates the single table when the database is first built.
 */
package videocompress.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseOpenHelper;

/**
 * The database of compressed videos: one row per video that was compressed, with the output and
 * the original file and their sizes.
 */
public final class VideoRecordDatabase extends DatabaseOpenHelper {
    /**
     * The field is volatile, so an instance set by one thread is seen by the others.
     */
    public static volatile VideoRecordDatabase instance;

    public VideoRecordDatabase(Context context, String name, int version) {
        super(context, name, version);
    }

    @Override
    public final void initSchema() {
        addMigration(new DatabaseOpenHelper.MigrationAdapter() {
            @Override
            public void createSchema(SQLiteDatabase db) {
                // IF NOT EXISTS stops a repeated run from failing. The sizes and the timestamp
                // default to 0 when an insert leaves them out.
                db.execSQL("CREATE TABLE IF NOT EXISTS video_compressed_record (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "compressed_path TEXT NOT NULL, compressed_size INTEGER NOT NULL DEFAULT 0, "
                        + "original_path TEXT NOT NULL, original_size INTEGER NOT NULL DEFAULT 0, "
                        + "record_timestamp INTEGER NOT NULL DEFAULT 0)");
            }

            // Makes no changes for any older version.
            @Override
            public void onUpgrade2(SQLiteDatabase db, int fromVersion) {
            }
        });
    }

    /**
     * No starting rows are inserted.
     */
    @Override
    public final void initData() {
    }
}
