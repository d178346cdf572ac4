/*
 * Turns the current row of a file_recycle_bin query into a RecycledFile. It reads the columns by
 * name, so their order in the query does not matter.
 */
package cursor;

import android.database.Cursor;

import database.BaseCursor;

import fancy.lib.melmerel.model.RecycledFile;

/**
 * A cursor over file_recycle_bin rows.
 */
public final class RecycleBinCursor extends BaseCursor<RecycledFile> {
    public RecycleBinCursor(Cursor cursor) {
        super(cursor);
    }

    public RecycledFile getRecycledFile() {
        // getColumnIndexOrThrow throws IllegalArgumentException if the query left out any of these
        // five columns. The cursor must already sit on a row.
        return new RecycledFile(cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("source_path")),
                cursor.getString(cursor.getColumnIndexOrThrow("uuid")),
                cursor.getLong(cursor.getColumnIndexOrThrow("deleted_time")),
                cursor.getInt(cursor.getColumnIndexOrThrow("file_type")));
    }
}
