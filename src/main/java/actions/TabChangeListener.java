package actions;

import browser.TabView;
import browser.data.DataStore;
import browser.model.TabItem;
import fancy.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

/**
 * Told when a tab changes, and the tab page then shows whether it is in desktop mode; told when
 * the number of tabs changes, and the tab page shows it.
 */
public final class TabChangeListener implements DataStore.Listener {
    public final WebBrowserTabPresenter presenter;

    public TabChangeListener(WebBrowserTabPresenter presenter) {
        this.presenter = presenter;
    }

    public void onTabChanged(TabItem tab) {
        presenter.handler.post(() -> {
            TabView view = (TabView) presenter.view;
            if (view != null && tab != null) {
                view.onStateChanged(presenter.isDesktopMode(tab.url));
            }
        });
    }

    @Override
    public void onCountChanged(int count) {
        presenter.handler.post(() -> {
            TabView view = (TabView) presenter.view;
            if (view != null) {
                view.showTabCount(count);
            }
        });
    }
}
