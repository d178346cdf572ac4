/*
 * Renames one browser tab: run takes the data store from the presenter its type names (type 1 the
 * edit-url presenter, any other type the tab presenter), then sets the new title on the tab whose
 * id matches and saves that tab.
 */
package com.applovin.impl;

import browser.data.DataStore;
import browser.model.TabItem;
import fancy.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

/** Gives a tab a new title: type 1 from the address screen, type 2 from the tab page. */
public final class ga_2 implements Runnable {
    public final Object target;
    public final long tabId;
    public final String title;
    public final int type;

    public ga_2(Object target, long tabId, String title, int type) {
        this.target = target;
        this.tabId = tabId;
        this.title = title;
        this.type = type;
    }

    @Override
    public final void run() {
        DataStore store = type == 1 ? ((WebBrowserEditUrlPresenter) target).dataStore : ((WebBrowserTabPresenter) target).dataStore;
        for (TabItem tab : store.getTabs()) {
            // Each tab with a matching id is saved; if no id matches, nothing is written.
            if (tab.id == tabId) {
                tab.title = title;
                store.updateTab(tab);
            }
        }
    }
}
