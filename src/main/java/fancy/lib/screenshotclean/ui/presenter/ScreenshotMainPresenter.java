package fancy.lib.screenshotclean.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import common.AppExecutors;
import com.unity3d.services.ads.gmascar.managers.SwitchDispatchRunnable;
import app.welvivio.BackgroundTaskRunnable;
import iv.ScreenshotCache;
import nv.ScreenshotMainPresenterContract;
import nv.ScreenshotMainViewContract;
import mvp.PresenterBase;
import presenter.BaseView;

import java.util.ArrayList;

public class ScreenshotMainPresenter extends PresenterBase
        implements ScreenshotMainPresenterContract {

    public ScreenshotCache cache;
    /**
     * Bound to the main looper, so anything posted through this handler runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void deleteItems(ArrayList items) {
        ScreenshotMainViewContract view = (ScreenshotMainViewContract) this.view;
        // With no attached view there is nothing to report to, so the request is dropped and no
        // background work starts.
        if (view == null) {
            return;
        }

        // The total is given to the view before the work is queued, so progress can be shown
        // against it.
        view.setDeletingCount(items.size());
        AppExecutors.executor.execute(
                new SwitchDispatchRunnable(6, this, items));
    }

    @Override
    public final void cleanAll() {
        ScreenshotMainViewContract view = (ScreenshotMainViewContract) this.view;
        if (view == null) {
            return;
        }
        // The view is told first; the clean itself runs off the calling thread.
        view.onCleanStart();
        AppExecutors.executor.execute(new BackgroundTaskRunnable(this, 1));
    }

    @Override
    public final void attachView(BaseView baseView) {
        cache = ScreenshotCache.getInstance(((ScreenshotMainViewContract) baseView).getContext());
    }
}
