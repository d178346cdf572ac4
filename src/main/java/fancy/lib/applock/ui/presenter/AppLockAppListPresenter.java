/*
 * Loads the app list for the lock list view through AppListLoadTask, with a new
 * LoadAppListCallback per load. onStart loads and registers with the default EventBus and onStop
 * unregisters, so AppLockChangedEvent triggers reloads, on the main thread, only between the two.
 * onDestroy detaches and cancels the last started task.
 */
package fancy.lib.applock.ui.presenter;

import android.content.Context;
import android.content.Intent;

import app.applock.adapter.HeaderItem;
import app.applock.presenter.AppLockPresenter;
import app.lock.AppLockManager;
import app.util.CommonUtils;
import applock.task2.AppListLoadTask;
import contract.AppLockListView;
import fancy.lib.applock.ui.activity.SecurityQuestionActivity;
import lockmodel.AppLockChangedEvent;
import mvp.PresenterBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reloads the locked apps each time the list shows and when they change while it shows. The header either turns app lock on (item 1)
 * or opens the security question (item 2).
 */
public class AppLockAppListPresenter extends PresenterBase<AppLockListView> implements AppLockPresenter {
    public AppListLoadTask loadTask;

    public final class LoadAppListCallback implements AppListLoadTask.AppListCallback {
        public final AppLockAppListPresenter presenter = AppLockAppListPresenter.this;
    }

    @Override
    public final void onStart() {
        loadApps();
        // EventBus throws when the same subscriber registers twice, so registration is skipped if
        // it already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppLockChangedEvent(AppLockChangedEvent event) {
        loadApps();
    }

    public final void loadApps() {
        AppLockListView v = view;
        if (v == null) {
            return;
        }
        Context context = v.getContext();
        // Each load replaces loadTask without cancelling the previous one, so only the latest task
        // is cancelled in onDestroy.
        loadTask = new AppListLoadTask();
        loadTask.context = context.getApplicationContext();
        loadTask.appLockManager = AppLockManager.getInstance(context);
        loadTask.callback = new LoadAppListCallback();
        CommonUtils.executeTask(loadTask, new Void[0]);
    }

    @Override
    public final void handleHeaderAction(HeaderItem headerItem) {
        AppLockListView v = view;
        // A null header is ignored, and ids other than 1 and 2 fall through both branches and do
        // nothing.
        if (v == null || headerItem == null) {
            return;
        }
        Context context = v.getContext();
        // Enables the lock, refreshes the manager, shows the enabled state and reloads, in that
        // order, so the list is read after the change.
        if (headerItem.itemId == 1) {
            AppLockManager manager = AppLockManager.getInstance(context);
            manager.setEnabled(true);
            manager.refresh();
            v.showLockEnabled(true);
            loadApps();
        } else if (headerItem.itemId == 2) {
            context.startActivity(new Intent(context, SecurityQuestionActivity.class));
        }
    }

    @Override
    public final void onDestroy() {
        if (loadTask != null) {
            loadTask.callback = null;
            loadTask.cancel(true);
        }
    }
}
