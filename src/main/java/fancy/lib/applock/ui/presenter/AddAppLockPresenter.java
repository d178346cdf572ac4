/*
 * Starts background tasks for the attached view: loadApps runs AddAppLockListTask with an
 * AddAppsCallback, and saveLockedApps runs SaveLockedAppsTask on the chosen apps with a
 * CallbackDispatcher. Both return without work while no view is attached. onDestroy drops both
 * callbacks so later results reach no one.
 */
package fancy.lib.applock.ui.presenter;

import java.util.ArrayList;
import java.util.Set;

import app.callback.CallbackDispatcher;
import app.util.CommonUtils;
import applock.task2.AddAppLockListTask;
import applock.task2.SaveLockedAppsTask;
import contract.AddAppLockView;
import contract.IAddAppLockPresenter;
import model.AppInfo;
import mvp.PresenterBase;

/**
 * Loads the apps that may be locked, in sections, and locks the chosen ones.
 */
public class AddAppLockPresenter extends PresenterBase<AddAppLockView> implements IAddAppLockPresenter {
    public AddAppLockListTask loadTask;
    public SaveLockedAppsTask saveTask;

    public final class AddAppsCallback implements AddAppLockListTask.AddAppLockCallback {
        public final AddAppLockPresenter presenter = AddAppLockPresenter.this;
    }

    @Override
    public final void loadApps() {
        AddAppLockView v = view;
        if (v == null) {
            return;
        }
        loadTask = new AddAppLockListTask(v.getContext());
        loadTask.callback = new AddAppsCallback();
        CommonUtils.executeTask(loadTask, new Void[0]);
    }

    @Override
    public final void saveLockedApps(Set<AppInfo> selectedApps) {
        AddAppLockView v = view;
        if (v == null) {
            return;
        }
        saveTask = new SaveLockedAppsTask();
        // The task gets the application context rather than the view's context.
        saveTask.context = v.getContext().getApplicationContext();
        saveTask.packageNames = new ArrayList();
        saveTask.selectedApps = selectedApps;
        saveTask.callback = new CallbackDispatcher(this, 0);
        CommonUtils.executeTask(saveTask, new Void[0]);
    }

    @Override
    public final void onDestroy() {
        if (loadTask != null) {
            loadTask.callback = null;
            loadTask.cancel(true);
        }
        // The save task is only detached, not cancelled, so a started save still runs to its end
        // but reports to no one.
        if (saveTask != null) {
            saveTask.callback = null;
        }
    }
}
