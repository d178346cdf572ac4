/*
 * Backs the main browser screen. attachView gets the DataStore and DownloadController from
 * getInstance and queues a StartupRunnable, so start-up work begins as soon as a view attaches.
 * That runnable gets the application context rather than the screen's own context. While the
 * screen is started, observer is registered with the download controller and forwards download
 * events to the view. Tab and navigation requests run as tasks on the AppExecutors pool. The
 * exceptions are showTabs, which can answer at once from the data store's tab list, and
 * startDownload, which calls the controller directly.
 */
package fancy.lib.oblebex.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ironsource.px_2;
import com.ironsource.uw_2;
import com.vungle.ads.a_2;

import common.AppExecutors;

import contract.BrowserContract;
import contract.BrowserView;

import browser.data.DataStore;
import browser.data.DownloadController;
import browser.data.TabMapper;

import browser.model.TabItem;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import mvp.PresenterBase;

import startup.StartupRunnable;

import tasks.ActionRunnable;

import presenter.BaseView;

import app.task.DispatchRunnable;

public class WebBrowserPresenter extends PresenterBase
        implements BrowserContract {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public DownloadController downloadManager;
    public DataStore dataStore;

    @Override
    public void attachView(BaseView view) {
        BrowserView browserView = (BrowserView) view;
        this.dataStore = DataStore.getInstance(browserView.getContext());
        this.downloadManager = DownloadController.getInstance(browserView.getContext());
        Context context = browserView.getContext().getApplicationContext();
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(new StartupRunnable(this, context));
    }

    /** The screen started: the presenter starts its updates. */
    @Override
    public void onStart() {
        startUpdates();
    }

    @Override
    public void onStop() {
        stopUpdates();
    }

    @Override
    public void startUpdates() {
        DownloadController controller = this.downloadManager;
        if (controller.listeners == null) {
            controller.listeners = new ArrayList<>();
        }
        // The contains check keeps repeated onStart calls from registering observer twice.
        // stopUpdates removes it only when present, so an extra stop does nothing.
        if (!controller.listeners.contains(this.observer)) {
            controller.listeners.add(this.observer);
        }
    }

    @Override
    public void stopUpdates() {
        DownloadController controller = this.downloadManager;
        if (controller.listeners != null && controller.listeners.contains(this.observer)) {
            controller.listeners.remove(this.observer);
        }
    }

    @Override
    public void showTabs(String currentUrl) {
        BrowserView view = (BrowserView) this.view;
        if (view == null) {
            return;
        }
        // There are three cases. With tabs and no url, the view gets the list at once and nothing
        // is queued. With no tabs, the view gets the empty list at once and ActionRunnable 27 is
        // also queued. With tabs and a url, only the task is queued.
        ArrayList tabs = this.dataStore.getTabs();
        if (!tabs.isEmpty() && currentUrl == null) {
            view.onTabsUpdated(tabs, TabMapper.map(this.dataStore.currentTab), null);
        } else {
            if (tabs.isEmpty()) {
                view.onTabsUpdated(tabs, TabMapper.map(this.dataStore.currentTab), null);
            }
            ThreadPoolExecutor executor = AppExecutors.executor;
            executor.execute(new ActionRunnable(27, this, currentUrl));
        }
    }

    @Override
    public boolean goBack() {
        // This returns true only when a current tab exists and its historyCount is above 0.
        // Returning false tells the caller that nothing was done.
        TabItem tab = this.dataStore.currentTab;
        if (tab != null && tab.historyCount > 0L) {
            // The history step itself runs later on the pool, so true means a step was queued, not
            // that it has finished.
            goToHistory(tab.id);
            return true;
        }
        return false;
    }

    @Override
    public void goToHistory(long tabId) {
        px_2 runnable = new
                px_2(this, tabId, 2);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(runnable);
    }

    @Override
    public void updateTitle(long tabId, String url) {
        uw_2 runnable = new
                uw_2(this, url, tabId, 2);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(runnable);
    }

    @Override
    public void postMessage(long tabId, Message message, String currentUrl) {
        a_2 runnable = new
                a_2(this, currentUrl, tabId, message);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(runnable);
    }

    @Override
    public void openTab(TabItem tab) {
        DispatchRunnable runnable = new DispatchRunnable(25, this, tab);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(runnable);
    }

    @Override
    public void removeTab(long tabId) {
        // dataStore.closeTab runs on the pool, so the caller does not wait for the tab to close.
        AppExecutors.executor.execute(() -> this.dataStore.closeTab(tabId));
    }

    @Override
    public void startDownload(String url, String userAgent,
                              String contentDisposition, String mimeType) {
        // This runs on the caller's thread. Progress comes back through observer only while
        // startUpdates has it registered.
        this.downloadManager.startDownload(url, userAgent, contentDisposition,
                mimeType);
    }

    /**
     * Each callback drops the event when no view is attached. A finished download hands the view
     * its file.
     */
    public final DownloadController.DownloadListener observer = new DownloadController.DownloadListener() {
        @Override
        public void onDownloadFailed() {
            BrowserView view = (BrowserView) WebBrowserPresenter.this.view;
            if (view == null) {
                return;
            }
            view.onDownloadFailed();
        }

        @Override
        public void onDownloadStarted(String s) {
            BrowserView view = (BrowserView) WebBrowserPresenter.this.view;
            if (view == null) {
                return;
            }
            view.showDownloadingToast(s);
        }

        @Override
        public void onDownloadFinished(File file) {
            BrowserView view = (BrowserView) WebBrowserPresenter.this.view;
            if (view == null) {
                return;
            }
            view.onDownloadComplete(file);
        }
    };

}
