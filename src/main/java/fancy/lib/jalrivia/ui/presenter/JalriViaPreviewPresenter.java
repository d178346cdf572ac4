/*
 * Drives the preview screen. attachView fetches the JalriViaManager for the view's context.
 * showPreview tells the view which photo is current on the calling thread, then queues background
 * work with that photo and quality on the shared executor.
 */
package fancy.lib.jalrivia.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import common.AppExecutors;

import i4.IndexedRunnable;

import mvp.PresenterBase;

import presenter.BaseView;

import ru.JalriViaManager;

import uu.PreviewPresenterContract;
import contract.PreviewView;

import wu.PhotoItem;

public class JalriViaPreviewPresenter extends PresenterBase implements PreviewPresenterContract {

    public JalriViaManager manager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void attachView(BaseView view) {
        manager = JalriViaManager.getInstance(((PreviewView) view).getContext());
    }

    @Override
    public final void showPreview(PhotoItem photo, int quality) {
        PreviewView view = (PreviewView) this.view;
        // Returns early when no view is attached or it has lost its context, so nothing is queued
        // for a detached screen.
        if (view == null) return;
        if (view.getContext() == null) return;

        view.onPhotoChanged(photo);

        AppExecutors.executor.execute(new IndexedRunnable(this, photo, quality, 3));
    }
}
