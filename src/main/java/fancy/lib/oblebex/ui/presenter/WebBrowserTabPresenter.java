/*
 * Serves one browser tab's page. It keeps the tab's history, title, url, thumbnail and bookmark in
 * step with the data stores, and it owns the per-site desktop-mode choice and the text-zoom
 * setting. attachView sets up all four backing objects. After that, each method either queues a
 * task on the AppExecutors pool or, for zoom and desktop mode, acts directly. observeTab queues a
 * TaskRunnable for the tab id and registers tabListener with the DataStore, and stopObserving
 * takes the listener off again, so the two calls should come in pairs.
 */
package fancy.lib.oblebex.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import actions.RemoveTabRunnable;
import actions.TabChangeListener;
import actions.UpdateUrlRunnable;

import androidx.emoji2.text.h_2;

import background.ExtractRunnable;

import com.applovin.impl.b9_2;
import com.applovin.impl.ga_2;
import com.ironsource.ox_2;
import com.ironsource.rx_2;
import com.unity3d.services.ads.gmascar.managers.SwitchDispatchRunnable;

import common.AppExecutors;
import logging.Logger2;

import contract.TabContract;
import browser.TabView;

import browser.data.BrowsingHistoryStore;
import browser.data.DataStore;
import browser.data.DesktopModeManager;

import dataaccess.DatabaseProvider;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;

import mvp.PresenterBase;

import runnables.ThumbnailRunnable;

import app.actions.TaskRunnable;

import utils.UrlNormalizer;

import presenter.BaseView;

import app.task.DispatchRunnable;

public class WebBrowserTabPresenter extends PresenterBase
        implements TabContract {

    public static final Logger2 LOG = Logger2.getLogger(WebBrowserTabPresenter.class);
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * There is one listener instance per presenter, so the contains check in observeTab and the
     * remove in stopObserving act on the same object.
     */
    public final TabChangeListener tabListener = new TabChangeListener(this);
    public DataStore dataStore;
    public DatabaseProvider thumbnailStore;
    public BrowsingHistoryStore bookmarkCache;
    public DesktopModeManager urlFilter;

    @Override
    public void attachView(BaseView view) {
        Context context = ((TabView) view).getContext();
        this.dataStore = DataStore.getInstance(context);
        // thumbnailStore is built with new on every attach, while the other three come from
        // getInstance.
        this.thumbnailStore = new DatabaseProvider(context);
        this.bookmarkCache = BrowsingHistoryStore.getInstance(context);
        this.urlFilter = DesktopModeManager.getInstance();
    }

    @Override
    public void observeTab(String id) {
        TaskRunnable runnable = new TaskRunnable(19, this, id);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(runnable);
        // The contains check keeps repeated observeTab calls from adding tabListener twice, though
        // the task for the id is still queued every time.
        ArrayList tabListeners = this.dataStore.tabListeners;
        if (!tabListeners.contains(tabListener)) {
            tabListeners.add(tabListener);
        }
    }

    @Override
    public void stopObserving() {
        // ArrayList.remove does nothing when the listener was never added, so this needs no
        // earlier observeTab.
        this.dataStore.tabListeners.remove(this.tabListener);
    }

    @Override
    public void saveHistory(String str, String str2) {
        b9_2 runnable = new b9_2(
                this, str, str2, 14);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(runnable);
    }

    @Override
    public void updateTabTitle(String title, String url) {
        h_2 task = new h_2(this, url, title, 16);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(task);
    }

    @Override
    public void updateUrl(long tabId, String url) {
        UpdateUrlRunnable runnable = new UpdateUrlRunnable(this, tabId, url);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(runnable);
    }

    @Override
    public void saveThumbnail(String thumbId, Bitmap bitmap) {
        TabView view = (TabView) this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        // The task gets the view's context rather than the presenter. It is skipped when no view
        // or context is attached.
        h_2 task = new h_2(context, thumbId, bitmap, 17);
        AppExecutors.executor.execute(task);
    }

    @Override
    public void updateThumbnail(long tabId, Bitmap bitmap) {
        // A null bitmap is dropped here before any task is queued.
        if ((bitmap == null)) {
            return;
        }
        ThumbnailRunnable runnable = new ThumbnailRunnable(this, tabId, bitmap);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(runnable);
    }

    @Override
    public void saveBookmark(String title, String url) {
        ExtractRunnable runnable = new ExtractRunnable(
                this, title, url, 13);
        AppExecutors.executor.execute(runnable);
    }

    @Override
    public void setTextZoom(int textZoom) {
        TabView view = (TabView) this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        // The zoom is stored under web_text_zoom in the secure_browser preferences using apply,
        // which writes in the background. The view still gets the new zoom even when no editor
        // could be made.
        SharedPreferences preferences = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (preferences != null) {
            editor = preferences.edit();
        }
        if (editor != null) {
            editor.putInt("web_text_zoom", textZoom);
            editor.apply();
        }
        view.applyTextZoom(textZoom);
    }

    @Override
    public void renameTab(long tabId, String title) {
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(new ga_2(this, tabId, title, 2));
    }

    @Override
    public void toggleDesktopMode(String url) {
        // When UrlNormalizer returns null, both site sets stay untouched.
        String normalized = UrlNormalizer.normalizeUrl(url);
        if (normalized == null) {
            return;
        }
        DesktopModeManager filter = this.urlFilter;
        // Move the host from one set to the other and persist each change
        if (filter.shouldUseDesktopMode(normalized)) {
            Lock writeLock = filter.writeLock;
            writeLock.lock();
            try {
                filter.desktopSites.remove(normalized);
            } finally {
                writeLock.unlock();
            }
            ThreadPoolExecutor executor = AppExecutors.executor;
            executor.execute(new DispatchRunnable(21, filter, normalized));
            writeLock.lock();
            try {
                filter.mobileSites.add(normalized);
            } finally {
                writeLock.unlock();
            }
            executor.execute(new SwitchDispatchRunnable(7, filter, normalized));
        } else {
            // Otherwise the host is added to desktopSites, followed by ox_2 code 12, and removed
            // from mobileSites, followed by rx_2 code 20.
            Lock writeLock2 = filter.writeLock;
            writeLock2.lock();
            try {
                filter.desktopSites.add(normalized);
            } finally {
                writeLock2.unlock();
            }
            ThreadPoolExecutor executor2 = AppExecutors.executor;
            executor2.execute(new ox_2(12, filter, normalized));
            writeLock2.lock();
            try {
                filter.mobileSites.remove(normalized);
            } finally {
                writeLock2.unlock();
            }
            executor2.execute(new rx_2(20, filter, normalized));
        }
    }

    @Override
    public boolean isDesktopMode(String url) {
        // The url is normalized the same way as in toggleDesktopMode, so both methods look up the
        // same key.
        String normalized = UrlNormalizer.normalizeUrl(url);
        return this.urlFilter.shouldUseDesktopMode(normalized);
    }

    @Override
    public void removeTab(long tabId) {
        // Tab removal runs as RemoveTabRunnable code 1 on the pool, so the caller does not wait
        // for it.
        RemoveTabRunnable runnable = new RemoveTabRunnable(
                this, tabId, 1);
        AppExecutors.executor.execute(runnable);
    }

}
