/*
 * Records a navigation in a tab. It finds the tab by id among the data store's tabs, sets its
 * address, counts one more history step and saves it. It then has the tab page show the new
 * desktop-mode state.
 */
package actions;

import browser.model.TabItem;
import fancy.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

/** A tab went to a new address: one more step in its history. */
public final class UpdateUrlRunnable implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final long tabId;
    public final String url;

    public UpdateUrlRunnable(WebBrowserTabPresenter presenter, long tabId, String url) {
        this.presenter = presenter;
        this.tabId = tabId;
        this.url = url;
    }

    @Override
    public final void run() {
        // Every tab whose id matches is updated; if none matches, nothing is saved or shown.
        for (TabItem tab : presenter.dataStore.getTabs()) {
            if (tab.id == tabId) {
                tab.url = url;
                tab.historyCount++;
                presenter.dataStore.updateTab(tab);
                // A fresh listener posts the desktop-mode state of the new address to the
                // presenter's view on its handler.
                new TabChangeListener(presenter).onTabChanged(tab);
            }
        }
    }
}
