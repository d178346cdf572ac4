package dao;

import android.database.Cursor;

import fancy.lib.similarphoto.model.RecycleBinPhoto;

/**
 * Reads a row of the photo recycle bin table.
 */
public final class RecycleBinPhotoCursors {
    private RecycleBinPhotoCursors() {
    }

    // The photo's name is the uuid it is kept under in the recycle bin folder
    public static RecycleBinPhoto fromCursor(Cursor cursor) {
        return new RecycleBinPhoto(
                cursor.getInt(cursor.getColumnIndexOrThrow("width")),
                cursor.getString(cursor.getColumnIndexOrThrow("source_path")),
                cursor.getString(cursor.getColumnIndexOrThrow("uuid")),
                cursor.getInt(cursor.getColumnIndexOrThrow("height")),
                cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                cursor.getLong(cursor.getColumnIndexOrThrow("deleted_time")),
                cursor.getLong(cursor.getColumnIndexOrThrow("size")),
                cursor.getLong(cursor.getColumnIndexOrThrow("date_taken")));
    }
}
