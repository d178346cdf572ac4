/*
 * Deletes every item path of the request on a new thread, adding the size of each item it removes
 * to the cleaned total it was given. The total is then posted to the view on the main thread. The
 * view's preview is shown before the work starts.
 */
package fancy.lib.junkclean.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Set;

import app.scan.model.ScanItem;

import jalrivia.preview.ComparePageView;
import jalrivia.preview.ProgressListener;

import junk.clean.JunkCleanRequest;

import mvp.PresenterBase;

/** Deletes the chosen junk on a thread and reports the bytes cleaned. */
public class CleanJunkPresenter extends PresenterBase<ComparePageView> implements ProgressListener {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onProgressUpdated(JunkCleanRequest request, long cacheToClean, long cacheCleaned) {
        ComparePageView view = this.view;
        if (view == null) {
            return;
        }
        view.onPreviewReady();
        new Thread(() -> {
            // Starts from the amount already reported as cleaned: with 100 given and items of 10
            // and 20 where only the first goes, 110 is shown.
            long cleaned = cacheCleaned;
            if (request != null) {
                for (int i = 0; i < request.itemsByCategory.size(); i++) {
                    Set<ScanItem> items = request.itemsByCategory.valueAt(i);
                    for (ScanItem item : items) {
                        // Only counted when delete reports success, which includes a path that was
                        // already gone.
                        if (item.path != null && delete(new File(item.path))) {
                            cleaned += item.size.get();
                        }
                    }
                }
            }
            long total = cleaned;
            handler.post(() -> {
                ComparePageView current = CleanJunkPresenter.this.view;
                if (current != null) {
                    current.onTimeUpdated(total);
                }
            });
        }).start();
    }

    /**
     * Depth first, because File.delete fails on a folder that still has children; listFiles is
     * null for a plain file, so the recursion stops there. A child that cannot be removed makes
     * the parent's delete fail and the result false.
     */
    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
