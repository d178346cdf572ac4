/*
 * Builds the junk finder on a new thread and hands it to the view on the main thread. It is also
 * kept for getPhotoList, which gives null until that post has run.
 */
package fancy.lib.junkclean.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import jalrivia.preview.ImageDetailView;
import jalrivia.preview.ImageListView;

import junk.finder.JunkFinderTarget;

import mvp.PresenterBase;

/** Prepares the junk finder once storage access is granted and hands it to the screen. */
public class PrepareScanJunkPresenter extends PresenterBase<ImageDetailView> implements ImageListView {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public JunkFinderTarget junkFinder;

    @Override
    public final JunkFinderTarget getPhotoList() {
        return junkFinder;
    }

    @Override
    public final void showEmptyState() {
        ImageDetailView view = this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        new Thread(() -> {
            // Constructed off the main thread; only the ready finder is passed back.
            JunkFinderTarget finder = new JunkFinderTarget(context);
            handler.post(() -> {
                // Assigned inside the post so the field is written on the main thread, where
                // getPhotoList reads it.
                junkFinder = finder;
                ImageDetailView current = PrepareScanJunkPresenter.this.view;
                if (current != null) {
                    current.showImageDetail(finder);
                }
            });
        }).start();
    }
}
