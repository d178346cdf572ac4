/*
 * Purges recycle bin entries older than a cutoff whenever work arrives. It reads every row of the
 * file_recycle_bin table whose deleted_time is below now minus seven days, builds RecycledFile
 * objects from the cursor, then asks the RecycleBinManager to delete each one and logs the outcome
 * for each file.
 */
package fancy.lib.melmerel.ui.service;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cleaner.RecycleBinManager;

import storage.DatabaseHolder;

import app.core.BaseActivityHelper;

import cursor.RecycleBinCursor;

import database.DatabaseOpenHelper;

import fancy.lib.melmerel.model.RecycledFile;

import java.util.ArrayList;

import logging.Logger;

import app.util.CommonUtils;

public class CleanFileRecycleBinJobIntentService extends BaseActivityHelper {
    public static final Logger LOGGER = Logger.create(CleanFileRecycleBinJobIntentService.class);
    public RecycleBinManager recycleBinManager;

    @Override
    public final void onHandleWork(Intent intent) {
        // The manager is created on first use and kept for later work.
        if (recycleBinManager == null) {
            recycleBinManager = new RecycleBinManager(this);
        }
        ArrayList<RecycledFile> recycledFiles = new ArrayList<>();
        DatabaseHolder databaseHolder = recycleBinManager.databaseHolder;
        // Files that have been in the recycle bin for more than 7 days
        long retTime = System.currentTimeMillis() - 7 * 86400000L;
        SQLiteDatabase readableDatabase = ((DatabaseOpenHelper) databaseHolder.openHelper).getReadableDatabase();
        Cursor cursor = readableDatabase.query("file_recycle_bin", null, "deleted_time < ?",
                new String[]{String.valueOf(retTime)}, null, null, null);
        // Rows are copied out before any delete, and try-with-resources closes the cursor even if
        // reading throws.
        try (RecycleBinCursor recycleBinCursor = new RecycleBinCursor(cursor)) {
            if (recycleBinCursor.moveToFirst()) {
                do {
                    recycledFiles.add(recycleBinCursor.getRecycledFile());
                } while (recycleBinCursor.moveToNext());
            }
        }

        if (!CommonUtils.isNullOrEmptyCollection(recycledFiles)) {
            for (RecycledFile recycledFile : recycledFiles) {
                // A failed delete is logged and the loop moves on to the next file.
                boolean result = recycleBinManager.deleteFile(recycledFile);
                if (result) {
                    LOGGER.info("Delete file succeed, " + recycledFile.toString());
                } else {
                    LOGGER.error("Delete file failed, " + recycledFile.toString(), null);
                }
            }
        }
    }
}
