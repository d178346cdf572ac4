/*
 * Drives the tab-management screen by turning each tab action into a task on the shared
 * AppExecutors pool. Loading uses TabsRunnable code 1 and a new tab uses code 0. Closing uses
 * ActionRunnable code 26, selecting uses SelectTabRunnable, and clearing uses UiActionRunnable
 * code 2. Starting the screen goes another way: postUpdate posts gx_2 to the main-thread handler
 * rather than the pool, so that work runs on the main thread after the current message.
 */
package fancy.lib.oblebex.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import actions.TabsRunnable;

import com.ironsource.gx_2;

import common.AppExecutors;

import browsercontract.ManageTabContract;
import browsercontract.ManageTabView;

import browser.data.DataStore;
import browser.data.UiActionRunnable;

import browser.model.TabItem;

import java.util.concurrent.ThreadPoolExecutor;

import mvp.PresenterBase;

import runnables.SelectTabRunnable;

import tasks.ActionRunnable;

import presenter.BaseView;

public class WebBrowserManageTabPresenter extends PresenterBase implements ManageTabContract {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public DataStore dataStore;

    @Override
    public void attachView(BaseView view) {
        // The cast makes attachView throw ClassCastException for a view that is not a
        // ManageTabView.
        this.dataStore = DataStore.getInstance(((ManageTabView) view).getContext());
    }

    @Override
    public void loadTabs() {
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(new TabsRunnable(this, 1));
    }

    @Override
    public void closeTab(TabItem tab) {
        ActionRunnable task = new ActionRunnable(26, this, tab);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(task);
    }

    @Override
    public void newTab() {
        TabsRunnable runnable = new TabsRunnable(this, 0);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(runnable);
    }

    @Override
    public void selectTab(long tabId) {
        SelectTabRunnable task = new
                SelectTabRunnable(this, tabId, 3);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(task);
    }

    /** The screen started: the presenter starts its updates. */
    @Override
    public void onStart() {
        startUpdates();
    }

    @Override
    public void startUpdates() {
        // Only a single update is posted here, since the presenter keeps no timer or listener for
        // this screen.
        postUpdate();
    }

    @Override
    public void clearTabs() {
        UiActionRunnable runnable = new UiActionRunnable(this, 2);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(runnable);
    }

    /**
     * This may be called from any thread, because the handler always delivers gx_2 on the main
     * looper.
     */
    public void postUpdate() {
        gx_2 runnable = new gx_2(this, 28);
        handler.post(runnable);
    }

}
