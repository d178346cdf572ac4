package com.ironsource;

import browser.model.TabItem;
import fancy.lib.oblebex.ui.presenter.WebBrowserPresenter;

/** A task on a tab with an address; the type picks the case. */
public final class uw_2 implements Runnable {
    public final Object target;
    public final String url;
    public final long tabId;
    public final int type;

    public uw_2(Object target, String url, long tabId, int type) {
        this.target = target;
        this.url = url;
        this.tabId = tabId;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 2: {
                // The tab shows a new address.
                WebBrowserPresenter presenter = (WebBrowserPresenter) target;
                for (TabItem tab : presenter.dataStore.getTabs()) {
                    if (tab.id == tabId) {
                        tab.url = url;
                        presenter.dataStore.updateTab(tab);
                    }
                }
                return;
            }
        }
    }
}
