/*
 * onStart fetches the AppLockManager and starts LoadAppsTask with a DisguiseLockListener.
 * selectAll uses DisguiseLockCallbacks as the stream's source and mapper, deselectAll builds its
 * own source; both subscribe DisguiseLockListCallbacks. toggleApp runs DisguiseLockAppTask on a
 * new thread. onDestroy detaches and cancels the load task and drops pending handler posts.
 */
package fancy.lib.applock.ui.presenter;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;

import app.lock.AppLockManager;
import app.util.CommonUtils;
import applock.task.DisguiseLockAppTask;
import applock.task.DisguiseLockCallbacks;
import applock.task.DisguiseLockListCallbacks;
import applock.task.DisguiseLockListener;
import applock.task2.LoadAppsTask;
import applockui.DisguiseLockView;
import contract.DisguiseLockPresenter2;
import database.DatabaseOpenHelper;
import fancy.lib.applock.config.ConfigChangeController;
import logging.Logger2;
import model.LockedAppInfo;
import mvp.PresenterBase;
import source.SourceAction;
import stream.CreatedStream;

/**
 * Loads the locked apps and turns the disguise on or off for one of them or all of them at once.
 */
public class DisguiseLockPresenter extends PresenterBase<DisguiseLockView> implements DisguiseLockPresenter2 {
    public static final Logger2 LOG = Logger2.forClass(DisguiseLockPresenter.class);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AppLockManager appLockManager;
    public LoadAppsTask loadTask;

    @Override
    public final void onStart() {
        DisguiseLockView v = view;
        if (v == null) {
            return;
        }
        // appLockManager is only set here, so deselectAll needs onStart to have run first.
        appLockManager = AppLockManager.getInstance(v.getContext());
        loadTask = new LoadAppsTask();
        loadTask.context = v.getContext().getApplicationContext();
        loadTask.appLockManager = appLockManager;
        loadTask.callback = new DisguiseLockListener(this);
        CommonUtils.executeTask(loadTask, new Void[0]);
    }

    @Override
    public final void selectAll() {
        CreatedStream.create(new DisguiseLockCallbacks(this)).map(new DisguiseLockCallbacks(this))
                .subscribe(new DisguiseLockListCallbacks(this));
    }

    @Override
    public final void toggleApp(LockedAppInfo app) {
        // Each toggle starts its own thread, so two quick toggles run with no ordering between
        // them.
        new Thread(new DisguiseLockAppTask(this, app, 0)).start();
    }

    /**
     * Clears disguise_lock on every locked app, then shows the list again.
     */
    @Override
    public final void deselectAll() {
        CreatedStream.create(new SourceAction() {
            @Override
            public void produce(CreatedStream.Output output) {
                ContentValues values = new ContentValues();
                values.put("disguise_lock", 0);
                // A null where clause updates every row of locked_app, and update returns how many
                // rows changed.
                int count = ((DatabaseOpenHelper) appLockManager.lockedAppDao.openHelper).getWritableDatabase()
                        .update("locked_app", values, null, null);
                // ConfigChangeController is told only when at least one row changed; an empty
                // table sends no notice.
                if (count > 0) {
                    ConfigChangeController.notifyChanged(13, appLockManager.context);
                }
                LOG.debug("Do not disguise lock apps, succeed count: " + count);
                // The count goes to the stream before onFinish, so the mapper sees the result
                // before the stream ends.
                output.onSucceed(count);
                output.onFinish();
            }
        }).map(new DisguiseLockListCallbacks(this)).subscribe(new DisguiseLockListCallbacks(this));
    }

    @Override
    public final void onDestroy() {
        if (loadTask != null) {
            loadTask.callback = null;
            loadTask.cancel(true);
        }
        handler.removeCallbacksAndMessages(null);
    }
}
