/*
 * Both tasks run on new threads and post their results to the view through a main-looper handler.
 * onScanStarted writes three 4096-byte sample files under the shared storage's "JunkSamples"
 * folder. onScanFinished deletes empty folders across shared storage and reports how many it
 * removed.
 */
package fancy.lib.junkclean.ui.presenter;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jalrivia.preview.AlbumView;
import jalrivia.preview.ScanResultView;

import mvp.PresenterBase;

/** Developer tools of junk clean: make sample junk, and clean empty folders. */
public class JunkCleanDeveloperPresenter extends PresenterBase<AlbumView> implements ScanResultView {
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Creates sample junk: a log folder, an ad folder and an APK file on the shared storage. */
    @Override
    public final void onScanStarted() {
        new Thread(() -> {
            File root = new File(Environment.getExternalStorageDirectory(), "JunkSamples");
            write(new File(root, "logs/sample.log"));
            write(new File(root, "ads/sample.dat"));
            write(new File(root, "sample.apk"));
            handler.post(() -> {
                AlbumView view = JunkCleanDeveloperPresenter.this.view;
                if (view != null) {
                    view.showEmptyAlbums();
                }
            });
        }).start();
    }

    /** Deletes the empty folders of the shared storage and shows how many went. */
    @Override
    public final void onScanFinished() {
        AlbumView view = this.view;
        if (view == null) {
            return;
        }
        view.setAlbumTitle("cleaning_empty_folders");
        new Thread(() -> {
            int count = deleteEmpty(Environment.getExternalStorageDirectory(), true);
            handler.post(() -> {
                AlbumView current = JunkCleanDeveloperPresenter.this.view;
                if (current != null) {
                    current.showAlbumCount(count);
                }
            });
        }).start();
    }

    /**
     * Creates any missing parent folders first. A failed write is skipped silently and the other
     * samples are still written.
     */
    private static void write(File file) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        } catch (IOException ignored) {
        }
    }

    /**
     * Post-order: the subfolders are emptied first, then the folder is listed again. A folder that
     * held only empty folders therefore goes too: a/b both empty counts 2. The top folder, passed
     * with root true, is never deleted.
     */
    private static int deleteEmpty(File dir, boolean root) {
        File[] children = dir.listFiles();
        // listFiles gives null for a folder that cannot be read or for a path that is not a
        // folder, which counts as zero.
        if (children == null) {
            return 0;
        }
        int count = 0;
        for (File child : children) {
            if (child.isDirectory()) {
                count += deleteEmpty(child, false);
            }
        }
        String[] left = dir.list();
        // A null listing is not taken as empty, so an unreadable folder is kept.
        if (!root && left != null && left.length == 0 && dir.delete()) {
            count++;
        }
        return count;
    }
}
