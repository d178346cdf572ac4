/*
 * Loads the binned photo groups and either restores or permanently deletes a chosen list of
 * photos. File and database work runs on AppExecutors.executor. Every result goes back through a
 * main-thread Handler, which checks that a view is still attached before calling it. After a
 * restore or delete finishes, refresh reloads the list so the screen shows the new state. The
 * RecycleBinManager created in attachView supplies the context and database both paths use, so
 * attachView must run before any other call.
 */
package fancy.lib.similarphoto.ui.presenter;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callback.CallbackAdapter2;
import app.core.RecycleBinPaths;
import app.similarphoto.PhotoRecycleBinView;
import app.ui.callback.BrowserMultiCallback;
import cleaner.RecycleBinManager;
import common.AppExecutors;
import fancy.lib.similarphoto.model.RecycleBinPhoto;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import media.MediaStoreHelper;
import mvp.PresenterBase;
import presenter.BaseView;

/**
 * The similar photo recycle bin: lists the binned photos by days left, puts chosen ones back where
 * they were or removes them for good.
 */
public class PhotoRecycleBinPresenter extends PresenterBase<PhotoRecycleBinView> {
    /**
     * Posting to the main looper keeps every view callback on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public RecycleBinManager recycleBinManager;

    @Override
    public void attachView(BaseView view) {
        recycleBinManager = new RecycleBinManager(view.getContext());
    }

    /** Loads the groups off the main thread (BrowserMultiCallback) and shows them (CallbackAdapter2). */
    public void refresh() {
        if (view == null) {
            return;
        }
        AppExecutors.executor.execute(() -> {
            Object groups = new BrowserMultiCallback(this, 0).apply(null);
            handler.post(() -> new CallbackAdapter2(this, 0).accept(groups));
        });
    }

    public void restorePhotos(List photos) {
        run(photos, R.string.restoring, true);
    }

    public void deletePhotos(List photos) {
        run(photos, R.string.deleting, false);
    }

    private void run(List photos, int titleResId, boolean restore) {
        PhotoRecycleBinView view = this.view;
        // An empty selection returns before any dialog opens.
        if (view == null || photos.isEmpty()) {
            return;
        }
        view.showProgressDialog(titleResId, photos.size());
        AppExecutors.executor.execute(() -> {
            int count = 0;
            // Only successful restores are collected, for the single media scan after the loop.
            ArrayList<String> restoredPaths = new ArrayList<>();
            for (int i = 0; i < photos.size(); i++) {
                RecycleBinPhoto photo = (RecycleBinPhoto) photos.get(i);
                // count counts successes only. If 1 of 5 photos fails, progress still reaches 5
                // but the reported total is 4.
                if (restore ? restore(photo) : recycleBinManager.deletePhoto(photo)) {
                    count++;
                    if (restore) {
                        restoredPaths.add(photo.path);
                    }
                }
                int done = i + 1;
                // Progress is posted after each photo, whether or not that photo succeeded.
                handler.post(() -> {
                    PhotoRecycleBinView v = this.view;
                    if (v != null) {
                        v.onProgress(done);
                    }
                });
            }
            if (!restoredPaths.isEmpty()) {
                // The restored files are scanned in one batch so they reappear in the media store.
                MediaStoreHelper.scanFiles(recycleBinManager.context, restoredPaths);
            }
            int total = count;
            handler.post(() -> {
                PhotoRecycleBinView v = this.view;
                if (v != null) {
                    if (restore) {
                        v.onRestoreComplete(total);
                    } else {
                        v.onDeleteComplete(total);
                    }
                    // The reload runs only while a view is attached.
                    refresh();
                }
            });
        });
    }

    /** Moves the binned file back to its original path, then drops its row. */
    public boolean restore(RecycleBinPhoto photo) {
        File file = new File(RecycleBinPaths.getSimilarPhotoRecycleBin(recycleBinManager.context), photo.name);
        File original = new File(photo.path);
        File parent = original.getParentFile();
        // The original folder is recreated if it is gone. If it cannot be made, the rename below
        // fails and false is returned.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // If the binned file is already gone, only the database row is dropped. A failed rename
        // keeps the row, so the photo stays listed.
        if (file.exists() && !file.renameTo(original)) {
            return false;
        }
        SQLiteDatabase db = recycleBinManager.databaseHolder.openHelper.getWritableDatabase();
        // Returns true only when a row with this id was actually removed.
        return db.delete("photo_recycle_bin", "_id = ?", new String[]{String.valueOf(photo.id)}) > 0;
    }
}
