package kp;

import android.database.Cursor;

import presenter.BaseView;

/**
 * The list of break-in alerts; each call hands over the alerts as they now stand.
 */
public interface BreakInAlertListViewContract extends BaseView {
    void onAlertsLoaded(Cursor cursor);

    void onAlertRemoved(Cursor cursor, int position);

    void onAlertsCleared();

    void onAlertsUpdated(Cursor cursor);
}
