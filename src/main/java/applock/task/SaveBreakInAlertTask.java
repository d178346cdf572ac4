/*
 * Deletes one break-in alert from the presenter's store on the calling thread. It then posts a
 * runnable to the presenter's handler, which re-reads the store and tells the view which row went
 * away.
 */
package applock.task;

import fancy.lib.applock.ui.presenter.BreakInAlertListPresenter;

import kp.BreakInAlertListViewContract;

public final class SaveBreakInAlertTask implements Runnable {
    public final BreakInAlertListPresenter presenter;
    /**
     * alertTime and alertPath together identify the alert that deleteAlert removes.
     */
    public final long alertTime;
    public final String alertPath;
    /**
     * Used only in the view callback, to name the row that was removed.
     */
    public final int position;

    public SaveBreakInAlertTask(BreakInAlertListPresenter presenter, long alertTime, String alertPath, int position) {
        this.presenter = presenter;
        this.alertTime = alertTime;
        this.alertPath = alertPath;
        this.position = position;
    }

    @Override
    public final void run() {
        BreakInAlertListPresenter presenter = this.presenter;
        long timestamp = this.alertTime;
        String path = this.alertPath;
        presenter.alertStore.deleteAlert(timestamp, path);

        presenter.handler.post(new Runnable() {
            @Override
            public final void run() {
                BreakInAlertListPresenter presenter = SaveBreakInAlertTask.this.presenter;
                BreakInAlertListViewContract view = presenter.view;
                // The view may have been detached before the posted runnable runs.
                if (view == null) {
                    return;
                }
                // The list is read again from the store after the delete, so the view gets the
                // state left after the removal.
                view.onAlertRemoved(presenter.alertStore.getAlerts(), position);
            }
        });
    }
}
