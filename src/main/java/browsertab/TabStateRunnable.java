package browsertab;

import browser.TabView;
import fancy.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

/** Shows on the tab screen whether its page is bookmarked and how many tabs are open. */
public final class TabStateRunnable implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final boolean isBookmarked;
    public final int tabCount;

    public TabStateRunnable(WebBrowserTabPresenter presenter, boolean isBookmarked, int tabCount) {
        this.presenter = presenter;
        this.isBookmarked = isBookmarked;
        this.tabCount = tabCount;
    }

    @Override
    public final void run() {
        TabView view = (TabView) presenter.view;
        if (view != null) {
            view.showTabState(isBookmarked, tabCount);
        }
    }
}
