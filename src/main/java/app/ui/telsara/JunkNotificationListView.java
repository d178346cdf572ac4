/*
 * View contract for listing junk notifications: it supplies a Context and shows loading, a list of
 * JunkNotificationInfo and a cleaning-complete state.
 */
package app.ui.telsara;

import android.content.Context;

import presenter.BaseView;

import fancy.lib.telsara.model.JunkNotificationInfo;

import java.util.List;

public interface JunkNotificationListView extends BaseView {
    Context getContext();

    void showLoadingState();

    void showNotifications(List<JunkNotificationInfo> items);

    void showCleaningComplete();
}
