/*
 * Deletes a batch of break-in alerts, with each map entry giving one timestamp and path, and then
 * refreshes the view once. The deletes run on the calling thread. The refresh is posted to the
 * presenter's handler and reloads the full alert list from the store.
 */
package applock.task;

import app.util.CommonUtils;

import fancy.lib.applock.ui.presenter.BreakInAlertListPresenter;

import java.util.HashMap;
import java.util.Map;

import kp.BreakInAlertListViewContract;

public final class SaveBreakInAlertsTask implements Runnable {
    /**
     * Keys must be Long timestamps and values String paths, because run casts them that way.
     */
    public final Map records;
    public final BreakInAlertListPresenter presenter;

    public SaveBreakInAlertsTask(BreakInAlertListPresenter presenter, HashMap records) {
        this.presenter = presenter;
        this.records = records;
    }

    @Override
    public final void run() {
        Map records = this.records;
        // An empty map returns at once, with no deletes and no view refresh posted.
        if (CommonUtils.isMapEmpty(records)) {
            return;
        }

        for (Object item : records.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            BreakInAlertListPresenter presenter = this.presenter;
            long l = (Long) entry.getKey();
            presenter.alertStore.deleteAlert(l, (String) entry.getValue());
        }

        BreakInAlertListPresenter presenter = this.presenter;
        // A single refresh is posted after the whole batch, not one per entry.
        presenter.handler.post(new Runnable() {
            @Override
            public final void run() {
                BreakInAlertListPresenter presenter = SaveBreakInAlertsTask.this.presenter;
                BreakInAlertListViewContract view = presenter.view;
                // The view may have been detached by the time this runs.
                if (view == null) {
                    return;
                }
                view.onAlertsUpdated(presenter.alertStore.getAlerts());
            }
        });
    }
}
