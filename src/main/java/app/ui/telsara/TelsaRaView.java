/*
 * Extends BasePresenter rather than BaseView, and declares showing a single JunkNotificationInfo
 * item or an empty state.
 */
package app.ui.telsara;

import mvp.BasePresenter;

import fancy.lib.telsara.model.JunkNotificationInfo;

public interface TelsaRaView extends BasePresenter {

    void showNotificationItem(JunkNotificationInfo junkNotificationInfo);

    void showEmpty();

}
