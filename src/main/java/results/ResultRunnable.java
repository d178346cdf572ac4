/*
 * On run, tells the screenshot recycle bin's view how many items were deleted. The target is
 * always cast to ScreenshotRecycleBinPresenter.
 */
package results;

import fancy.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;
import nv.ScreenshotRecycleBinViewContract;

/** Hands a finished count to a presenter's view; kind 3 is the recycle bin's deleted count. */
public final class ResultRunnable implements Runnable {
    public final Object target;
    public final int count;
    public final int kind;

    public ResultRunnable(Object target, int count, int kind) {
        this.target = target;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ScreenshotRecycleBinPresenter presenter = (ScreenshotRecycleBinPresenter) target;
        ScreenshotRecycleBinViewContract view = (ScreenshotRecycleBinViewContract) presenter.view;
        // The presenter's view may be null. In that case the count is dropped without an error.
        if (view != null) {
            view.onDeleteComplete(count);
        }
    }
}
