/*
 * Presenter for the video list screen: on attach it keeps the view's context and the shared
 * compression controller, and clears the controller on detach. A reload shows the view's loading
 * state and then runs a qx_2 task, built with this presenter, on the background executor; without
 * an attached view the reload is skipped.
 */
package fancy.lib.videocompress.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import common.AppExecutors;

import com.ironsource.qx_2;

import mvp.PresenterBase;

import presenter.BaseView;

import contract.VideoListPresenterApi;
import contract.VideoListView;

import videocompress.work.VideoCompressController;

public class VideoListPresenter extends PresenterBase implements VideoListPresenterApi {
    public Context context;
    public VideoCompressController manager;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void attachView(BaseView view) {
        this.context = ((VideoListView) view).getContext();
        this.manager = VideoCompressController.getInstance(this.context);
    }

    @Override
    public final void onViewDetached() {
        this.manager = null;
    }

    @Override
    public final void reloadVideos() {
        // The view is read from the base presenter at call time, so a reload after detach returns
        // before any work is queued.
        VideoListView view = (VideoListView) this.view;
        if(view == null) {
            return;
        }
        view.showLoading();
        AppExecutors.BACKGROUND.execute(new qx_2(this, 28));
    }
}
