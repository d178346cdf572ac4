package recyclebin;

import callbacks.TripleTaskRunnable;
import fancy.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;
import iv.ScreenshotCache;

/** Posts each step of a recycle bin job to the presenter's view on the main thread. */
public final class RecycleProgressListener implements ScreenshotCache.ProgressListener {
    public final ScreenshotRecycleBinPresenter presenter;

    public RecycleProgressListener(ScreenshotRecycleBinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgress(int total, int index) {
        presenter.handler.post(new TripleTaskRunnable(presenter, total, index, 12));
    }
}
