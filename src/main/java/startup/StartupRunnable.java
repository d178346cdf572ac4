/*
 * Prepares the browser screen's data on whatever thread runs it: it loads the presenter's store if
 * needed, fills the desktop-mode manager's two site lists from their tables, then hands the next
 * UI step to the presenter's handler.
 */
package startup;

import android.content.Context;

import browser.data.DesktopModeManager;
import browser.data.UiActionRunnable;
import fancy.lib.oblebex.ui.presenter.WebBrowserPresenter;
import sitestore.SiteStore;

/** The browser screen's start: tabs and desktop-mode sites are read, then the tabs shown. */
public final class StartupRunnable implements Runnable {
    public final WebBrowserPresenter presenter;
    public final Context context;

    public StartupRunnable(WebBrowserPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public final void run() {
        if (!presenter.dataStore.loaded) {
            presenter.dataStore.refresh();
        }
        DesktopModeManager manager = DesktopModeManager.getInstance();
        manager.context = context;
        // Both stores are made together the first time, keyed on dataStore alone: desktop_mode
        // feeds desktopSites and non_desktop_mode feeds mobileSites.
        if (manager.dataStore == null) {
            manager.dataStore = new SiteStore(context, "desktop_mode");
            manager.siteStore = new SiteStore(context, "non_desktop_mode");
        }
        // Clearing and refilling under the write lock means code taking the same lock never sees a
        // half-filled list.
        manager.writeLock.lock();
        try {
            manager.desktopSites.clear();
            manager.desktopSites.addAll(manager.dataStore.loadAll());
            manager.mobileSites.clear();
            manager.mobileSites.addAll(manager.siteStore.loadAll());
        } finally {
            manager.writeLock.unlock();
        }
        presenter.handler.post(new UiActionRunnable(presenter, 3));
    }
}
