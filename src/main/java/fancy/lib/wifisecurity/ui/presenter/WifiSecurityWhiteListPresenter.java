/*
 * Runs each white-list operation for the Wi-Fi security screen on a cached thread pool, so calls
 * from the view return at once and the work happens off the main thread. Each public method passes
 * the presenter itself, plus the item where one is needed, to a runnable tagged with a numeric
 * code. attachView fetches the model singleton from the view's context. Only loadWhiteList checks
 * that a view is attached, and it shows the view's loading state before queuing its task.
 */
package fancy.lib.wifisecurity.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import analytics.DispatchRunnable;

import app.actions.TaskRunnable;

import app.core2.TaskDispatcher;

import fancy.lib.videocompress.ui.activity.DispatchTaskRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import wifimodel.WifiWhiteListItem;

import contract.WifiWhiteListPresenter;
import contract.WifiWhiteListView;

import mvp.PresenterBase;

import presenter.BaseView;

import wifimodel.WifiSecurityModel;

public class WifiSecurityWhiteListPresenter extends PresenterBase implements WifiWhiteListPresenter {
    /**
     * A cached pool creates threads on demand and reuses idle ones, so several queued operations
     * can run at the same time with no fixed upper bound.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public WifiSecurityModel wifiSecurityManager;

    @Override
    public final void loadAlternativeWifis() {
        executor.execute(new DispatchTaskRunnable(WifiSecurityWhiteListPresenter.this, 3));
    }

    @Override
    public final void addToWhiteList(WifiWhiteListItem wifiWhiteListItem) {
        executor.execute(new DispatchRunnable(13, WifiSecurityWhiteListPresenter.this, wifiWhiteListItem));
    }

    @Override
    public final void removeFromWhiteList(WifiWhiteListItem wifiWhiteListItem) {
        executor.execute(new TaskRunnable(23, WifiSecurityWhiteListPresenter.this, wifiWhiteListItem));
    }

    @Override
    public final void loadWhiteList() {
        WifiWhiteListView wifiWhiteListView = (WifiWhiteListView) view;
        // With no attached view there is nothing to show loading on, so no task is queued.
        if (wifiWhiteListView == null) {
            return;
        }
        wifiWhiteListView.showLoading();
        executor.execute(new TaskDispatcher(WifiSecurityWhiteListPresenter.this, 26));
    }

    @Override
    public final void attachView(BaseView baseView) {
        wifiSecurityManager = WifiSecurityModel.getInstance(((WifiWhiteListView) baseView).getContext());
    }
}
