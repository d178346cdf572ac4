/*
 * For type 3, marks the presenter's tab with the given id as current and then asks the presenter
 * to post an update. Other types do nothing.
 */
package runnables;

import browser.model.TabItem;
import fancy.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;

/** Makes a tab the current one; the type picks the case. */
public final class SelectTabRunnable implements Runnable {
    public final Object target;
    public final long tabId;
    public final int type;

    public SelectTabRunnable(Object target, long tabId, int type) {
        this.target = target;
        this.tabId = tabId;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 3: {
                WebBrowserManageTabPresenter presenter = (WebBrowserManageTabPresenter) target;
                // The loop does not stop at the first match, so with repeated ids the last
                // matching tab wins. With no match, the current tab is left unchanged.
                for (TabItem tab : presenter.dataStore.getTabs()) {
                    if (tab.id == tabId) {
                        presenter.dataStore.setCurrentTab(tab);
                    }
                }
                // The update is posted whether or not a tab matched.
                presenter.postUpdate();
                return;
            }
        }
    }
}
