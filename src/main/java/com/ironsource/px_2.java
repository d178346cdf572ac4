package com.ironsource;

import browser.model.TabItem;
import fancy.lib.oblebex.ui.presenter.WebBrowserPresenter;

/** A task on a tab id; the type picks the case. */
public final class px_2 implements Runnable {
    public final Object target;
    public final long tabId;
    public final int type;

    public px_2(Object target, long tabId, int type) {
        this.target = target;
        this.tabId = tabId;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 2: {
                // The tab went one step back in its history.
                WebBrowserPresenter presenter = (WebBrowserPresenter) target;
                for (TabItem tab : presenter.dataStore.getTabs()) {
                    if (tab.id == tabId && tab.historyCount > 0L) {
                        tab.historyCount--;
                        presenter.dataStore.updateTab(tab);
                    }
                }
                return;
            }
        }
    }
}
