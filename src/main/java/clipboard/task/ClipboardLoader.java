/*
 * Reads every row of clip_content, newest first, and compares the newest stored text with the live
 * clipboard text from the presenter's monitor. When they are equal, that stored row becomes the
 * current clip. When they differ, the live text becomes a new clip stamped with the current time,
 * and the newest row becomes the first history entry. All later rows are appended to history in
 * cursor order, and the cursor is closed on both the normal and the failing path.
 */
package clipboard.task;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import fancy.lib.clipboardmanager.model.ClipContent;
import fancy.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;

import app.clipboard.ClipboardMonitor;

import clipboard.ClipboardInfo;

import clipstore.ClipboardCursor;
import clipstore.ClipboardDbHolder;

import database.DatabaseOpenHelper;

import functional.Mapper;

/**
 * Builds a ClipboardInfo from stored clips, newest first, split into the current clip and
 * history.
 */
public final class ClipboardLoader implements Mapper {
    /**
     * The presenter whose monitor supplies both the database context and the live clipboard text.
     */
    public final fancy.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter presenter;

    public ClipboardLoader(fancy.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object i) throws Exception {
        fancy.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter presenter = this.presenter;
        ClipboardMonitor clipboardMonitor = presenter.monitor;
        ClipboardInfo result = new ClipboardInfo();
        Context context = clipboardMonitor.context;
        // Opens a new database holder on each call and queries all columns, ordered by timestamp
        // descending.
        Cursor cursor = ((DatabaseOpenHelper) new ClipboardDbHolder(context).openHelper).getReadableDatabase()
                .query("clip_content", null, null, null, null, null, "timestamp DESC");
        ClipboardCursor clipCursor = new ClipboardCursor(cursor);
        // The column indexes are stored on the wrapper before any row is read, because every read
        // below uses them.
        clipCursor.timestampIndex = cursor.getColumnIndex("timestamp");
        clipCursor.textIndex = cursor.getColumnIndex("text");
        try {
            // For an empty table moveToFirst fails, so the method returns the ClipboardInfo as it
            // was constructed, without setting text or clip.
            if (clipCursor.moveToFirst()) {
                long id = clipCursor.getId();
                Cursor wrapped = clipCursor.cursor;
                long timestamp = wrapped.getLong(clipCursor.timestampIndex);
                String text = wrapped.getString(clipCursor.textIndex);
                ClipContent content = new ClipContent(id, timestamp, text);
                String clipText;
                // Both texts must be non-empty and equal. For example, stored "abc" with "abc" on
                // the clipboard makes the stored row current, and history then holds only the
                // older rows.
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(clipText = clipboardMonitor.getClipText())
                        && clipText.equals(text)) {
                    // The newest stored entry is what the clipboard holds now
                    result.text = text;
                    result.clip = content;
                } else {
                    // For example, stored "abc" with "xyz" on the clipboard makes "xyz" the
                    // current clip, with no row id and the time set to now, and "abc" heads the
                    // history.
                    String currentText = result.text = clipboardMonitor.getClipText();
                    long currentTimeMillis = System.currentTimeMillis();
                    result.clip = new ClipContent(currentTimeMillis, currentText);
                    // The newest stored row is added first, which keeps history in newest-first
                    // order.
                    result.clips.add(content);
                }
                // The loop continues from the second row, since the first was handled above.
                while (clipCursor.moveToNext()) {
                    long nextId = clipCursor.getId();
                    Cursor nextWrapped = clipCursor.cursor;
                    long nextTimestamp = nextWrapped.getLong(clipCursor.timestampIndex);
                    String nextText = nextWrapped.getString(clipCursor.textIndex);
                    ClipContent nextContent = new ClipContent(nextId, nextTimestamp, nextText);
                    result.clips.add(nextContent);
                }
            }
        } catch (Throwable e) {
            try {
                clipCursor.close();
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
        // Closes the cursor on the normal path.
        clipCursor.close();

        return result;
    }
}
