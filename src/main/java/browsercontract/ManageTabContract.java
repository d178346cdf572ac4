package browsercontract;

import browser.model.TabItem;
import mvp.BasePresenter;

/**
 * The presenter of the browser's tab list. Clicks name some steps differently: reloading shows
 * the stored tabs again, a tab click selects it, and the title bar action opens a new tab.
 */
public interface ManageTabContract extends BasePresenter {
    void loadTabs();

    void closeTab(TabItem tab);

    void newTab();

    void selectTab(long tabId);

    void startUpdates();

    void clearTabs();

    default void reloadTabs() {
        loadTabs();
    }

    default void onTabItemClicked(TabItem tab) {
        selectTab(tab.id);
    }

    default void onTitleActionClick() {
        newTab();
    }
}
