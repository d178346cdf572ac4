/*
 * Cursor wrapper for break-in report rows that looks up each column's index once at construction,
 * so rows can later be read by index.
 */
package app.applock.db;

import android.database.Cursor;

import database.BaseCursor;

public final class BreakInReportCursor extends BaseCursor<BreakInReportDao.BreakInReport> {
    public int lockingTypeColumnIndex;
    public int packageNameColumnIndex;
    public int photoPathColumnIndex;
    public int timestampColumnIndex;
    public int wrongAttemptCodeColumnIndex;

    public BreakInReportCursor(Cursor cursor) {
        super(cursor);
        // A null cursor leaves every index at 0; a missing column makes getColumnIndexOrThrow
        // throw IllegalArgumentException.
        if (cursor != null) {
            timestampColumnIndex = cursor.getColumnIndexOrThrow("timestamp");
            photoPathColumnIndex = cursor.getColumnIndexOrThrow("photo_path");
            lockingTypeColumnIndex = cursor.getColumnIndexOrThrow("locking_type");
            wrongAttemptCodeColumnIndex = cursor.getColumnIndexOrThrow("wrongly_attempt_code");
            packageNameColumnIndex = cursor.getColumnIndexOrThrow("package_name");
        }
    }
}
