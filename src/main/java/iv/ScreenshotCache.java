/*
 * Reads the device's screenshots from the MediaStore and manages a screenshot recycle bin, whose
 * files sit in one folder and whose rows sit in a SQLite table. One shared instance, built from
 * the application context, owns a DatabaseHolder over ScreenshotDatabase.
 * loadRecycleBinScreenshots feeds process and emptyRecycleBin, which call delete on each entry.
 * restore moves a file back out of the bin and drops its row. A bin entry's file is found by
 * joining the bin folder with the entry's fileName.
 */
package iv;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.RecycleBinPaths;
import database.DatabaseOpenHelper;
import fancy.lib.screenshotclean.model.RecycleBinScreenshot;
import fancy.lib.screenshotclean.model.Screenshot;
import logging.Logger2;
import storage.DatabaseHolder;

/**
 * The screenshots on the device and the screenshot recycle bin: the binned files kept under
 * RecycleBinPaths.getScreenshotRecycleBin and their rows in screenshot_recycle_bin.
 */
public final class ScreenshotCache {
    public static final Logger2 LOG = Logger2.forClass(ScreenshotCache.class);
    /**
     * This field is volatile so that the double-checked lock in getInstance never hands another
     * thread a partly built object.
     */
    public static volatile ScreenshotCache instance;

    public final Context context;
    public final DatabaseHolder databaseHolder;

    /** Told after each item of a batch. */
    public interface ProgressListener {
        void onProgress(int total, int index);
    }

    public ScreenshotCache(Context context) {
        // The application context is kept so that the shared instance holds no activity alive.
        this.context = context.getApplicationContext();
        this.databaseHolder = new DatabaseHolder(this.context, new ScreenshotDatabase(this.context));
    }

    /**
     * The first caller's context builds the instance; contexts passed in later calls are ignored.
     */
    public static ScreenshotCache getInstance(Context context) {
        if (instance == null) {
            synchronized (ScreenshotCache.class) {
                if (instance == null) {
                    instance = new ScreenshotCache(context);
                }
            }
        }
        return instance;
    }

    /** The images in a Screenshots folder, newest first. */
    public List<Screenshot> loadScreenshots() {
        ArrayList<Screenshot> list = new ArrayList<>();
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The cursor reads these columns by position, so this order must match the indexes below:
        // 0 id, 1 path, 2 size, 3 width, 4 height, 5 date taken.
        String[] columns = {"_id", "_data", "_size", "width", "height", "datetaken"};
        // The filter matches any path with a Screenshots folder in it, such as
        // /storage/emulated/0/Pictures/Screenshots/a.png.
        try (Cursor cursor = context.getContentResolver().query(base, columns, "_data LIKE ?",
                new String[]{"%/Screenshots/%"}, "datetaken DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                // Rows whose file is no longer on disk are skipped.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                list.add(new Screenshot(path, ContentUris.withAppendedId(base, cursor.getLong(0)), cursor.getLong(2),
                        cursor.getInt(3), cursor.getInt(4), cursor.getLong(5)));
            }
        } catch (Exception e) {
            // On any failure, the rows read so far are still returned.
            LOG.error("Fail to query screenshots", e);
        }
        return list;
    }

    /** The binned screenshots, oldest first. */
    public List<RecycleBinScreenshot> loadRecycleBinScreenshots() {
        ArrayList<RecycleBinScreenshot> list = new ArrayList<>();
        SQLiteDatabase db = databaseHolder.openHelper.getReadableDatabase();
        // Columns are read by position in this order. The query has no catch, so database errors
        // reach the caller.
        try (Cursor cursor = db.query("screenshot_recycle_bin", new String[]{"_id", "uuid", "source_path", "deleted_time", "width", "height", "size", "date_taken"},
                null, null, null, null, "deleted_time ASC")) {
            while (cursor.moveToNext()) {
                list.add(new RecycleBinScreenshot(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3),
                        cursor.getInt(4), cursor.getInt(5), cursor.getLong(6), cursor.getLong(7)));
            }
        }
        return list;
    }

    /** Removes a binned screenshot for good; the row goes only once the file is gone. */
    public boolean delete(RecycleBinScreenshot screenshot) {
        File file = new File(RecycleBinPaths.getScreenshotRecycleBin(context), screenshot.fileName);
        // A file that is already missing counts as deleted. A failed delete returns false and
        // keeps the row, so the entry can be tried again.
        if (file.exists() && !file.delete()) {
            return false;
        }
        // Returns true only when a row with this id was removed.
        return databaseHolder.openHelper.getWritableDatabase().delete("screenshot_recycle_bin", "_id = ?",
                new String[]{String.valueOf(screenshot.id)}) > 0;
    }

    /** Moves a binned screenshot back to its original path and drops its row. */
    public boolean restore(RecycleBinScreenshot screenshot) {
        File file = new File(RecycleBinPaths.getScreenshotRecycleBin(context), screenshot.fileName);
        // If the binned file is already gone, nothing is moved, yet the row is still dropped and
        // the result can be true.
        if (file.exists() && !file.renameTo(new File(screenshot.originalPath))) {
            return false;
        }
        return databaseHolder.openHelper.getWritableDatabase().delete("screenshot_recycle_bin", "_id = ?",
                new String[]{String.valueOf(screenshot.id)}) > 0;
    }

    /** Deletes the binned screenshots for good, telling the listener after each; the count deleted. */
    public int process(List items, ProgressListener listener) {
        int count = 0;
        // Each item is cast to RecycleBinScreenshot, so the list may hold nothing else. A failed
        // delete is logged and not counted, and the loop goes on. The listener gets the total and
        // the 0-based index; for example, three items give (3,0), (3,1) and (3,2).
        for (int i = 0; i < items.size(); i++) {
            RecycleBinScreenshot screenshot = (RecycleBinScreenshot) items.get(i);
            if (delete(screenshot)) {
                count++;
            } else {
                LOG.debug("Fail to delete recycled screenshot: " + screenshot.fileName);
            }
            if (listener != null) {
                listener.onProgress(items.size(), i);
            }
        }
        return count;
    }

    /** Deletes every binned screenshot; the count deleted. */
    public int emptyRecycleBin() {
        // Loads the current bin and deletes every entry in it, with no progress reports.
        return process(loadRecycleBinScreenshots(), null);
    }

    /** Holds the screenshot_recycle_bin table. */
    public static final class ScreenshotDatabase extends DatabaseOpenHelper {
        public ScreenshotDatabase(Context context) {
            // The database file is screenshot.db, at schema version 1.
            super(context, "screenshot.db", 1);
        }

        @Override
        public void initSchema() {
            addMigration(new DatabaseOpenHelper.MigrationAdapter() {
                @Override
                public void createSchema(SQLiteDatabase db) {
                    // uuid is UNIQUE, so no two rows can share one.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `screenshot_recycle_bin` (_id INTEGER PRIMARY KEY AUTOINCREMENT, source_path TEXT NOT NULL, uuid TEXT NOT NULL UNIQUE, deleted_time INTEGER NOT NULL, width SMALLINT NOT NULL, height SMALLINT NOT NULL, size INTEGER NOT NULL, date_taken INTEGER NOT NULL )");
                }

                @Override
                public void onUpgrade2(SQLiteDatabase db, int fromVersion) {
                }
            });
        }

        @Override
        public void initData() {
        }
    }
}
