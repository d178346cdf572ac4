/*
 * Data access for the locked_app table: it reads every locked-app row and rewrites one app's
 * disguise flag, keyed by package name.
 */
package app.applock.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import storage.DatabaseHolder;

import database.DatabaseOpenHelper;

import logging.Logger2;

import model.LockedAppInfo;

public final class LockedAppDao extends DatabaseHolder {
    public static final Logger2 LOG = Logger2.of(LockedAppDao.class);

    public final Cursor queryAllLockedApps() {
        return ((DatabaseOpenHelper) openHelper).getReadableDatabase().query("locked_app", null, null, null, null, null, null);
    }

    public final int updateLockedApp(LockedAppInfo lockedAppInfo) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("package_name", lockedAppInfo.packageName);
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        contentValues.put("disguise_lock", lockedAppInfo.disguiseLock ? 1 : 0);
        // Returns the number of rows changed; 0 means no row has that package name, because update
        // never inserts one.
        return ((DatabaseOpenHelper) openHelper).getWritableDatabase().update("locked_app", contentValues, "package_name = ?",
                new String[]{lockedAppInfo.packageName});
    }

    public LockedAppDao(Context context, DatabaseOpenHelper databaseOpenHelper) {
        super(context, databaseOpenHelper);
    }
}
