/*
 * Deletes photos that have stayed in the recycle bin past a fixed age. It first queries the
 * photo_recycle_bin table for rows whose deleted_time is older than seven days and turns each row
 * into a RecycleBinPhoto. It then hands each photo to RecycleBinManager.deletePhoto and logs
 * whether the delete succeeded or failed. The manager and its database holder are created once and
 * reused on later runs.
 */
package fancy.lib.similarphoto.service;

import app.util.CommonUtils;

import android.content.Intent;
import android.database.Cursor;

import app.core.BaseActivityHelper;

import logging.Logger2;

import database.DatabaseOpenHelper;

import storage.DatabaseHolder;

import cleaner.RecycleBinManager;

import fancy.lib.similarphoto.model.RecycleBinPhoto;

import dao.RecycleBinPhotoCursors;

import java.util.ArrayList;

public class CleanPhotoRecycleBinJobIntentService extends BaseActivityHelper {

    public static final Logger2 LOG = Logger2.create(CleanPhotoRecycleBinJobIntentService.class);

    public RecycleBinManager recycleBinManager;

    @Override
    public final void onHandleWork(Intent intent)
    {
        // The manager is created lazily on the first run and kept in the field, so later runs
        // reuse the same instance and its databaseHolder.
        if (recycleBinManager == null) {
            recycleBinManager = new RecycleBinManager(this);
        }

        DatabaseHolder database = recycleBinManager.databaseHolder;
        ArrayList<RecycleBinPhoto> list = new ArrayList<>();
        // Photos that have stayed in the recycle bin for more than 7 days
        String[] whereArgs = {String.valueOf(System.currentTimeMillis() - (7 * 86400_000L))};
        // The cutoff is now minus 604,800,000 ms, and the comparison is strict, so a row deleted
        // exactly at the cutoff is kept. Try-with-resources closes the cursor before any delete
        // runs.
        try (Cursor cursor = ((DatabaseOpenHelper) database.openHelper).getReadableDatabase().query("photo_recycle_bin", null, "deleted_time < ?", whereArgs, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // All rows are collected into the list first, so the deletes happen only after
                    // the query cursor is closed.
                    list.add(RecycleBinPhotoCursors.fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        }

        if (!CommonUtils.isNullOrEmptyCollection(list)) {
            for (RecycleBinPhoto recycleBinPhoto : list) {
                // A failed delete is only logged; the loop goes on with the remaining photos and
                // nothing is retried.
                if (recycleBinManager.deletePhoto(recycleBinPhoto)) {
                    LOG.info("Delete photo succeed, " + recycleBinPhoto.toString());
                } else {
                    LOG.error("Delete photo failed, " + recycleBinPhoto.toString(), null);
                }
            }
        }
    }

}
