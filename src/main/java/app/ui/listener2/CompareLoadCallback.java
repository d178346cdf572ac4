package app.ui.listener2;

import app.handler.SwitchCallback;
import fancy.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterCompareView;

/**
 * Told on the main thread when both photos of a before/after view are decoded: the view hides its
 * scanning cover and the screen's callback learns whether it worked.
 */
public final class CompareLoadCallback {
    public final BeforeAfterCompareView compareView;
    public final SwitchCallback callback;

    public CompareLoadCallback(BeforeAfterCompareView compareView, SwitchCallback callback) {
        this.compareView = compareView;
        this.callback = callback;
    }

    public void onLoaded(boolean success) {
        compareView.scanningView.setVisibility(android.view.View.GONE);
        compareView.imageView.scheduleRender();
        callback.accept(success);
    }
}
