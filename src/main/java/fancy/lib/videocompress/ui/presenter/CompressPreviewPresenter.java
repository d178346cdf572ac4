/*
 * Presenter that, once a view is attached, keeps that view's context and the shared compression
 * controller, and drops the controller again on detach. When asked for previews it shows the
 * view's loading state and hands the item list, together with itself, to a UiTaskRunnable on the
 * background executor; with no view attached the request is ignored.
 */
package fancy.lib.videocompress.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import common.AppExecutors;

import fancy.lib.videocompress.ui.activity.UiTaskRunnable;

import java.util.ArrayList;

import mvp.PresenterBase;

import presenter.BaseView;

import contract.CompressPreviewPresenterApi;
import contract.CompressPreviewView;

import videocompress.work.VideoCompressController;

public class CompressPreviewPresenter extends PresenterBase implements CompressPreviewPresenterApi {
    public Context context;
    public VideoCompressController manager;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void attachView(BaseView view) {
        this.context = ((CompressPreviewView) view).getContext();
        this.manager = VideoCompressController.getInstance(this.context);
    }

    @Override
    public final void onViewDetached() {
        this.manager = null;
    }

    @Override
    public final void loadPreviews(ArrayList items) {
        CompressPreviewView view = (CompressPreviewView) this.view;
        if (view == null) {
            return;
        }
        // The loading state is shown on the calling thread before the work is queued, so it is
        // already visible when the background task starts.
        view.showLoading();
        AppExecutors.BACKGROUND.execute(new UiTaskRunnable(1, this, items));
    }
}
