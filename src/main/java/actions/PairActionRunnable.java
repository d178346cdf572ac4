package actions;

import contract.WifiWhiteListView;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;
import wifimodel.WifiWhiteListItem;

/**
 * Runs on the main thread after background work on a pair of objects: 28 tells the white list
 * screen that a network was added, so the add dialog drops it and the list reloads.
 */
public final class PairActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        WifiSecurityWhiteListPresenter presenter = (WifiSecurityWhiteListPresenter) first;
        WifiWhiteListView view = (WifiWhiteListView) presenter.view;
        if (view == null) {
            return;
        }
        view.removeFromAddDialog((WifiWhiteListItem) second);
        presenter.loadWhiteList();
    }
}
