/*
 * Data access for the break_in_report table through the shared open helper. It inserts reports
 * flagged as new, lists all reports or only unseen ones newest first, and clears the new flag in
 * one update. Deleting a report also deletes its photo file, and bulk deletion walks the full
 * listing and deletes row by row, so each photo goes with its row.
 */
package app.applock.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.File;

import storage.DatabaseHolder;

import database.DatabaseOpenHelper;

import logging.Logger2;

public final class BreakInReportDao extends DatabaseHolder {
    public static final Logger2 LOG;

    static {
        String simpleName = BreakInReportDao.class.getSimpleName();
        LOG = new Logger2(simpleName);
    }

    public final void insertReport(BreakInReport breakInReport) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(breakInReport.timestamp));
        contentValues.put("photo_path", breakInReport.photoPath);
        contentValues.put("locking_type", Integer.valueOf(breakInReport.lockingType));
        contentValues.put("wrongly_attempt_code", breakInReport.wrongAttemptCode);
        // New rows start with is_new = 1, so getNewAlerts finds them until markAlertsSeen sets
        // them to 0.
        contentValues.put("is_new", 1);
        contentValues.put("package_name", breakInReport.packageName);
        // The table makes photo_path UNIQUE and the other columns except is_new NOT NULL;
        // SQLiteDatabase.insert returns -1 rather than throwing when a row breaks that, and the
        // result is not read here.
        openHelper.getWritableDatabase().insert("break_in_report", null, contentValues);
    }

    /**
     * Every report, newest first; the caller closes the cursor.
     */
    public final Cursor getAlerts() {
        return openHelper.getReadableDatabase().query("break_in_report", null, null, null, null, null, "timestamp DESC");
    }

    /**
     * The reports not seen yet, newest first.
     */
    public final Cursor getNewAlerts() {
        return openHelper.getReadableDatabase().query("break_in_report", null, "is_new = ?", new String[]{"1"}, null, null, "timestamp DESC");
    }

    public final void markAlertsSeen() {
        ContentValues values = new ContentValues();
        values.put("is_new", 0);
        openHelper.getWritableDatabase().update("break_in_report", values, "is_new = ?", new String[]{"1"});
    }

    /**
     * Deletes the report and its photo.
     */
    public final void deleteAlert(long id, String photoPath) {
        openHelper.getWritableDatabase().delete("break_in_report", "_id = ?", new String[]{String.valueOf(id)});
        // A null path skips file removal; a failed File.delete, such as for a file already gone,
        // is only logged, and the row stays deleted either way.
        if (photoPath != null && !new File(photoPath).delete()) {
            LOG.debug("No photo deleted: " + photoPath);
        }
    }

    public final void deleteAllAlerts() {
        Cursor cursor = getAlerts();
        try {
            while (cursor.moveToNext()) {
                // Reads _id and photo_path from each row and hands them to deleteAlert, so each
                // photo is removed with its row.
                deleteAlert(cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("photo_path")));
            }
        } finally {
            // The finally block closes the cursor even when a delete throws.
            cursor.close();
        }
    }

    public BreakInReportDao(Context context, DatabaseOpenHelper databaseOpenHelper) {
        super(context, databaseOpenHelper);
    }

    public static final class BreakInReport {
        public long timestamp;
        public int lockingType;
        public String photoPath;
        public String wrongAttemptCode;
        public String packageName;
    }
}
