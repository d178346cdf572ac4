/*
 * Loads the junk-notification list on a shared background executor when the presenter starts. It
 * reloads the list each time a NotificationInterceptedEvent is posted on EventBus. onStart
 * registers for those events and onStop unregisters, so interceptions trigger reloads only between
 * the two calls. attachView only looks up the NotificationCleanConfigManager for the view's
 * context. showEmpty reads the view from the inherited view field and checks it for null before
 * use.
 */
package fancy.lib.telsara.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import au.NotificationInterceptedEvent;

import common.AppExecutors;
import logging.Logger2;

import app.ui.telsara.JunkNotificationListView;
import app.ui.telsara.TelsaRaView;

import fancy.lib.telsara.model.JunkNotificationInfo;

import app.welvivio.BackgroundTaskRunnable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import mvp.PresenterBase;

import org.greenrobot.eventbus.ThreadMode;

import presenter.BaseView;

import app.core2.TaskDispatcher;

import app.task.DispatchRunnable;

import cleanconfig.NotificationCleanConfigManager;

public class TelsaRaMainPresenter extends PresenterBase implements TelsaRaView {
    public static final Logger2 logger = Logger2.create(TelsaRaMainPresenter.class);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public NotificationCleanConfigManager cleanManager;

    @Override
    public final void showEmpty() {
        // The inherited view is cast to JunkNotificationListView; when no view is attached the
        // call does nothing, not even the background task.
        JunkNotificationListView v = (JunkNotificationListView) this.view;
        if (v == null) return;
        v.showLoadingState();

        AppExecutors.executor.execute(new TaskDispatcher(this, 18));
    }

    public final void loadJunkNotifications() {
        logger.debug("==> loadJunkNotifications");
        AppExecutors.executor.execute(new BackgroundTaskRunnable(this, 0));
    }

    @Override
    public final void showNotificationItem(JunkNotificationInfo info) {
        AppExecutors.executor.execute(new DispatchRunnable(18, this, info));
    }

    @Override
    public final void onStart() {
        loadJunkNotifications();
        // EventBus throws if the same subscriber registers twice, so this check lets onStart run
        // more than once without an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationInterceptedEvent(NotificationInterceptedEvent event) {
        logger.debug("==> onNotificationInterceptedEvent");
        loadJunkNotifications();
    }

    @Override
    public final void attachView(BaseView v) {
        // The cast assumes the attached view is a JunkNotificationListView; the manager is fetched
        // on each attach and kept in cleanManager.
        Context context = ((JunkNotificationListView) v).getContext();
        cleanManager = NotificationCleanConfigManager.getInstance(context);
    }
}
