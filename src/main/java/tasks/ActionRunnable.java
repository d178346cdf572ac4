package tasks;

import java.util.ArrayList;

import browser.data.DataStore;
import browser.data.TabMapper;
import browser.model.TabItem;
import browsercontract.ManageTabView;
import browsermodel.DownloadItem;
import contract.BrowserView;
import fancy.lib.oblebex.ui.presenter.WebBrowserDownloadsPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserPresenter;

/** A browser task on a target with one argument; the type picks the case. */
public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public ActionRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (type) {
            case 25: {
                // Cancels a running download; the list then shows it gone.
                WebBrowserDownloadsPresenter presenter = (WebBrowserDownloadsPresenter) target;
                presenter.downloadManager.downloadManager.remove(((DownloadItem) argument).id);
                presenter.refreshDownloads();
                return;
            }
            case 26: {
                // Closes a tab, kept for undo, and tells the screen.
                WebBrowserManageTabPresenter presenter = (WebBrowserManageTabPresenter) target;
                TabItem tab = (TabItem) argument;
                presenter.dataStore.closeTab(tab.id, true);
                presenter.handler.post(() -> {
                    ManageTabView view = (ManageTabView) presenter.view;
                    if (view != null) {
                        view.showTabClosed(tab);
                    }
                    presenter.postUpdate();
                });
                return;
            }
            case 27: {
                // Loads the address in the current tab; with no tab, or no address, a new tab
                // opens and becomes the current one.
                WebBrowserPresenter presenter = (WebBrowserPresenter) target;
                DataStore store = presenter.dataStore;
                TabItem current = store.currentTab;
                TabItem tab;
                if (current != null && argument != null) {
                    current.url = (String) argument;
                    store.updateTab(current);
                    tab = current;
                } else {
                    tab = store.openTab((String) argument, null);
                }
                ArrayList<TabItem> tabs = store.getTabs();
                presenter.handler.post(() -> {
                    BrowserView view = (BrowserView) presenter.view;
                    if (view != null) {
                        view.onTabsUpdated(tabs, TabMapper.map(tab), null);
                    }
                });
                return;
            }
        }
    }
}
