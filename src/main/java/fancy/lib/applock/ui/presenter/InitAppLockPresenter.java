/*
 * Starts one background load for the app lock's first setup when the screen starts. The task gets
 * the application context and a callback that refers back to this presenter. It is kept in a field
 * so that a later start loads nothing new and so that destroy can detach the callback and cancel
 * it.
 */
package fancy.lib.applock.ui.presenter;

import app.util.CommonUtils;
import applock.task2.InitAppLockTask;
import contract.InitAppLockView;
import mvp.PresenterBase;

/**
 * Loads the apps of the first setup once, when the screen first starts.
 */
public class InitAppLockPresenter extends PresenterBase<InitAppLockView> {
    /**
     * Null until the first start that has a view, and never reset here, so each presenter runs the
     * load at most once.
     */
    public InitAppLockTask loadTask;

    public final class InitAppsCallback implements InitAppLockTask.InitAppLockCallback {
        public final InitAppLockPresenter presenter = InitAppLockPresenter.this;
    }

    @Override
    public final void onStart() {
        InitAppLockView v = view;
        if (v == null || loadTask != null) {
            return;
        }
        loadTask = new InitAppLockTask();
        // Only the application context goes to the task, not the screen's own context.
        loadTask.context = v.getContext().getApplicationContext();
        loadTask.callback = new InitAppsCallback();
        CommonUtils.executeTask(loadTask, new Void[0]);
    }

    @Override
    public final void onDestroy() {
        if (loadTask != null) {
            // The callback is cleared before the cancel, so the task no longer refers to this
            // presenter through it.
            loadTask.callback = null;
            loadTask.cancel(true);
        }
    }
}
