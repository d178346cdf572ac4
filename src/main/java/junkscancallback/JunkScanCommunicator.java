/*
 * Forwards JunkScanTask events to the target chosen by kind; progress events are dropped.
 */
package junkscancallback;

import fancy.lib.melmerel.model.FileInfo;
import fancy.optimizer.ui.presenter.MainPresenter;
import junkscan.JunkScanTask;

/**
 * Passes a presenter's scan events on; kind 8 is MainPresenter's check task.
 */
public final class JunkScanCommunicator implements JunkScanTask.Listener {
    /**
     * target is cast to the type that kind calls for, so the two values must agree.
     */
    public final Object target;
    public final int kind;

    public JunkScanCommunicator(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onUpdateProgress(int progress, int total, FileInfo file) {
    }

    @Override
    public void onFinished(long scanTotalFile) {
        // Only kind 8 acts: it logs the total size and clears the presenter's scanTask. Other
        // kinds do nothing.
        if (kind == 8) {
            MainPresenter presenter = (MainPresenter) target;
            MainPresenter.logger.debug("Check task finished, size: " + scanTotalFile);
            presenter.scanTask = null;
        }
    }
}
