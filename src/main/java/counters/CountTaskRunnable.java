/*
 * When run, reports a restore count to the view of a recycle bin presenter. It always treats the
 * target as that presenter, whatever the kind field holds.
 */
package counters;

import fancy.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;
import nv.ScreenshotRecycleBinViewContract;

/** Hands a finished count to a presenter's view; kind 1 is the recycle bin's restored count. */
public final class CountTaskRunnable implements Runnable {
    public final Object target;
    public final int count;
    public final int kind;

    public CountTaskRunnable(Object target, int count, int kind) {
        this.target = target;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The cast throws ClassCastException if target is any other kind of object.
        ScreenshotRecycleBinPresenter presenter = (ScreenshotRecycleBinPresenter) target;
        ScreenshotRecycleBinViewContract view = (ScreenshotRecycleBinViewContract) presenter.view;
        // The view may already be unbound, and then the count is dropped.
        if (view != null) {
            view.onRestoreComplete(count);
        }
    }
}
