package clipstore;

import android.database.Cursor;

import database.BaseCursor;

import fancy.lib.clipboardmanager.model.ClipContent;

/**
 * A cursor over clip_content rows; the caller sets the column indexes it reads.
 */
public final class ClipboardCursor extends BaseCursor<ClipContent> {
    public int timestampIndex;
    public int textIndex;

    public ClipboardCursor(Cursor cursor) {
        super(cursor);
    }
}
