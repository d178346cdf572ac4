/*
 * Permanently deletes recycle bin entries: for a photo or a file it first removes the stored copy
 * on disk, then the matching row by _id from photo_recycle_bin or file_recycle_bin. The shared
 * AppDatabase, named app.db with version 2, is created on first construction and reused by later
 * managers.
 */
package cleaner;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import app.core.RecycleBinPaths;
import app.database.AppDatabase;
import fancy.lib.melmerel.model.RecycledFile;
import fancy.lib.similarphoto.model.RecycleBinPhoto;
import storage.DatabaseHolder;

/**
 * Removes items from the file and photo recycle bins for good: the kept file and its row.
 */
public class RecycleBinManager {
    public final Context context;
    public final DatabaseHolder databaseHolder;
    public final DatabaseHolder dao;

    public RecycleBinManager(Context context) {
        this.context = context.getApplicationContext();
        this.databaseHolder = new DatabaseHolder(this.context, openDatabase(this.context));
        // The same object as databaseHolder.
        this.dao = databaseHolder;
    }

    /**
     * Checked again under the class lock so two managers built at once still end up with one
     * AppDatabase instance.
     */
    private static AppDatabase openDatabase(Context context) {
        if (AppDatabase.instance == null) {
            synchronized (AppDatabase.class) {
                if (AppDatabase.instance == null) {
                    AppDatabase.instance = new AppDatabase(context, "app.db", 2);
                }
            }
        }
        return AppDatabase.instance;
    }

    public boolean deletePhoto(RecycleBinPhoto photo) {
        return deleteKept(new File(RecycleBinPaths.getSimilarPhotoRecycleBin(context), photo.name), "photo_recycle_bin", photo.id);
    }

    public boolean deleteFile(RecycledFile recycledFile) {
        return deleteKept(RecycleBinPaths.getRecycleBinFile(context, recycledFile.uuid), "file_recycle_bin", recycledFile.id);
    }

    // The row goes only once the kept file is gone
    private boolean deleteKept(File file, String table, long id) {
        // A file already missing counts as removed, so a row left from an earlier failed delete
        // can still be cleared.
        if (file.exists() && !file.delete()) {
            return false;
        }
        SQLiteDatabase db = databaseHolder.openHelper.getWritableDatabase();
        // False when no row matched the id, even though the file may already have been deleted
        // above.
        return db.delete(table, "_id = ?", new String[]{String.valueOf(id)}) > 0;
    }
}
