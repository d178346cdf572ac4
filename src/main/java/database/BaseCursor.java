/*
 * Wraps an Android Cursor; moveToFirst, moveToNext and close treat a null cursor as empty, so
 * loops over it simply end.
 */
package database;

import android.database.Cursor;

import java.io.Closeable;

/**
 * 对 Cursor 的封装
 */
public abstract class BaseCursor<T> implements Closeable {
    public final Cursor cursor;

    public BaseCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * A negative index means the column is absent, so this throws IllegalArgumentException instead
     * of reading a row.
     */
    public final long getId() {
        int index = cursor.getColumnIndex("");
        if (index < 0) {
            throw new IllegalArgumentException("No Column:_id");
        }
        return cursor.getLong(index);
    }

    @Override
    public final void close() {
        if (cursor == null)
            return;

        cursor.close();
    }

    public final boolean moveToFirst() {
        return cursor != null && cursor.moveToFirst();
    }

    public final boolean moveToNext() {
        return cursor != null && cursor.moveToNext();
    }
}
