/*
 * Drives the downloads screen. While the screen is started, it listens to the shared
 * DownloadController and queues a list refresh every second, and it stops both when the screen
 * stops. startUpdates and stopUpdates tolerate repeated calls: the listener is added only if
 * absent and removed only if present, and any earlier timer is cancelled before a new one is made.
 * Each user action runs as a task on the AppExecutors pool, and actions that carry a download log
 * its url first. The observer forwards controller events to an attached view and queues a refresh
 * after a finished download.
 */
package fancy.lib.oblebex.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.qx_2;
import com.ironsource.vw_2;
import com.ironsource.xw_2;

import common.AppExecutors;
import logging.Logger2;

import contract.DownloadsContract;
import contract.DownloadsView;

import browser.data.DownloadController;

import browsermodel.DownloadItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ThreadPoolExecutor;

import mvp.PresenterBase;

import tasks.ActionRunnable;

import presenter.BaseView;

import app.task.DispatchRunnable;

public class WebBrowserDownloadsPresenter extends PresenterBase
        implements DownloadsContract {

    public static final Logger2 LOG = Logger2.getLogger(WebBrowserDownloadsPresenter.class);
    public DownloadController downloadManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This is non-null only between startUpdates and stopUpdates. A cancelled java.util.Timer
     * cannot schedule again, so each start builds a new one.
     */
    public Timer refreshTimer;

    @Override
    public void attachView(BaseView view) {
        this.downloadManager = DownloadController.getInstance(((DownloadsView) view).getContext());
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
        // The controller's listener list is created lazily here, so it can still be null when no
        // presenter has subscribed yet.
        if (controller.listeners == null) {
            controller.listeners = new ArrayList<>();
        }
        // The contains check keeps a repeated onStart from registering observer twice, which would
        // deliver every event twice.
        if (!controller.listeners.contains(this.observer)) {
            controller.listeners.add(this.observer);
        }
        // Cancelling the old timer first means a second startUpdates without a stop never leaves
        // two timers refreshing side by side.
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
        }
        this.refreshTimer = new Timer();
        // The task runs on the Timer's own background thread, and refreshDownloads only queues
        // work on the pool from there.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                refreshDownloads();
            }
        };
        // Refresh the download list right away and then every second
        this.refreshTimer.schedule(timerTask, 0, 1000L);
    }

    @Override
    public void stopUpdates() {
        DownloadController controller = this.downloadManager;
        if (controller.listeners != null && controller.listeners.contains(this.observer)) {
            controller.listeners.remove(this.observer);
        }
        if (this.refreshTimer != null) {
            // Nulling the field lets a later startUpdates or stopUpdates see that there is no
            // timer left to cancel.
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }
    }

    /**
     * This queues qx_2 with code 24 on the pool. It is called from the timer, from the observer
     * after a finish, and after the message-bar undo, so several refreshes can be queued at once.
     */
    public void refreshDownloads() {
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(new qx_2(this, 24));
    }

    @Override
    public void cancelDownload(DownloadItem download) {
        // The download is dereferenced for its url before anything is queued, so a null argument
        // throws NullPointerException here.
        String message = "==> cancelDownload, url: " + download.url;
        LOG.log(message);
        ActionRunnable task = new ActionRunnable(25, this, download);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(task);
    }

    @Override
    public void removeDownload(DownloadItem download) {
        String message = "==> removeDownload, url: " + download.url;
        LOG.log(message);
        vw_2 runnable = new
                vw_2(20, this, download);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(runnable);
    }

    @Override
    public void handleMessageBarAction() {
        // This cancels the controller's scheduled removal and empties its pending records under
        // the controller's write lock, then queues a refresh of the list.
        DownloadController controller = this.downloadManager;
        controller.handler.removeCallbacks(controller.removeRunnable);
        controller.writeLock.lock();
        try {
            controller.pendingRemoveRecords.clear();
        } finally {
            controller.writeLock.unlock();
        }
        refreshDownloads();
    }

    @Override
    public void clearDownloads() {
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(new xw_2(this, 28));
    }

    @Override
    public void downloadAgain(DownloadItem download) {
        String message = "==> downloadAgain, url: " + download.url;
        LOG.log(message);
        DispatchRunnable runnable =
                new DispatchRunnable(23, this, download);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(runnable);
    }

    /**
     * Each callback returns early when no view is attached, so events that arrive after the view
     * is gone are dropped.
     */
    public final DownloadController.DownloadListener observer = new DownloadController.DownloadListener() {

        @Override
        public void onDownloadFinished(File file) {
            DownloadsView view = (DownloadsView) WebBrowserDownloadsPresenter.this.view;
            if (view == null) {
                return;
            }
            view.showFileDownloaded(file);
            // A finished file changes the list, so a refresh is queued. Start and failure events
            // only show a message.
            WebBrowserDownloadsPresenter.this.refreshDownloads();
        }

        @Override
        public void onDownloadStarted(String s) {
            DownloadsView view = (DownloadsView) WebBrowserDownloadsPresenter.this.view;
            if (view == null) {
                return;
            }
            view.showDownloading(s);
        }

        @Override
        public void onDownloadFailed() {
            DownloadsView view = (DownloadsView) WebBrowserDownloadsPresenter.this.view;
            if (view == null) {
                return;
            }
            view.showDownloadFailed();
        }
    };

}
