package actions;

import fancy.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;

/** Tab work of the manage-tabs screen: 0 opens a new tab, 1 reads the tabs again. */
public final class TabsRunnable implements Runnable {
    public final WebBrowserManageTabPresenter presenter;
    public final int type;

    public TabsRunnable(WebBrowserManageTabPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public final void run() {
        if (type == 0) {
            presenter.dataStore.openTab(null, null);
        } else {
            presenter.dataStore.refresh();
        }
        presenter.postUpdate();
    }
}
