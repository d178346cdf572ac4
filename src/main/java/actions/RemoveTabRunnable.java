/*
 * Closes a tab in a tab presenter's data store. Only type 1 acts: it closes the tab whose id was
 * stored when the task was made.
 */
package actions;

import fancy.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

/** Closes a tab; the type picks the case. */
public final class RemoveTabRunnable implements Runnable {
    public final Object target;
    public final long tabId;
    public final int type;

    public RemoveTabRunnable(Object target, long tabId, int type) {
        this.target = target;
        this.tabId = tabId;
        this.type = type;
    }

    @Override
    public final void run() {
        // Any type other than 1 falls through and does nothing.
        switch (type) {
            case 1:
                ((WebBrowserTabPresenter) target).dataStore.closeTab(tabId);
                return;
        }
    }
}
