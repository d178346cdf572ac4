/*
 * Casts target to a screenshot recycle bin presenter and hands first and second, as Integers, to
 * that presenter's view as its progress. Each of target, first and second must hold those types,
 * or run throws ClassCastException.
 */
package callbacks;

import fancy.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;
import nv.ScreenshotRecycleBinViewContract;

/** Hands two values to a presenter's view; kind 12 is the recycle bin's progress (total, index). */
public final class TripleTaskRunnable implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public TripleTaskRunnable(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ScreenshotRecycleBinPresenter presenter = (ScreenshotRecycleBinPresenter) target;
        ScreenshotRecycleBinViewContract view = (ScreenshotRecycleBinViewContract) presenter.view;
        // A null view drops the update instead of throwing.
        if (view != null) {
            view.onProgress((Integer) first, (Integer) second);
        }
    }
}
