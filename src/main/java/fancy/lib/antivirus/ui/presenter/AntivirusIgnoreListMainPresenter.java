/*
 * Manages the ignore-list screen with two background tasks. loadIgnoredApps runs an
 * IgnoreLoadTask, whose listener passes the loaded list to the view. loadThreatList runs an
 * IgnoreRefreshTask carrying the caller's callback. removeIgnoredApp deletes the package's rows
 * from antivirus_ignore_app and then reloads. Both tasks are kept in fields so that onDestroy can
 * detach their listeners and cancel them.
 */
package fancy.lib.antivirus.ui.presenter;

import app.util.CommonUtils;

import android.content.Context;

import antivirus.AntivirusManager;

import dao.DatabaseAccessor;

import database.DatabaseOpenHelper;

import logging.Logger2;

import tasks.IgnoreLoadTask;
import tasks.IgnoreRefreshTask;

import ignorelist.ThreatListCallback;

import contract.IgnoreListPresenter;
import contract.IgnoreListView;

import mvp.PresenterBase;

public class AntivirusIgnoreListMainPresenter extends PresenterBase<IgnoreListView> implements IgnoreListPresenter {
    public static final Logger2 LOG = Logger2.forClass(AntivirusIgnoreListMainPresenter.class);

    /**
     * A new load or refresh replaces the stored reference to the previous task of the same kind.
     */
    public IgnoreLoadTask loadTask;
    public IgnoreRefreshTask refreshTask;

    @Override
    public final void onDestroy() {
        if (loadTask != null) {
            // Listeners are cleared before cancel so that a cancelled task cannot call back into a
            // destroyed view.
            loadTask.listener = null;
            loadTask.cancel(true);
            loadTask = null;
        }

        if (refreshTask != null) {
            refreshTask.listener = null;
            refreshTask.cancel(true);
            refreshTask = null;
        }
    }

    @Override
    public final void loadIgnoredApps() {
        IgnoreListView view = this.view;
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        IgnoreLoadTask task = new IgnoreLoadTask();
        // Task inputs are set on fields before execution, because executeTask receives only an
        // empty Void array.
        task.antivirusManager = AntivirusManager.getInstance(context);
        task.reload = true;
        loadTask = task;
        task.listener = loadListener;
        CommonUtils.executeTask(task, new Void[0]);
    }

    /**
     * Sends the loaded list to the view if one is still attached; otherwise the result is dropped.
     */
    public final IgnoreLoadTask.Listener loadListener = new IgnoreLoadTask.Listener() {
        @Override
        public void onIgnoredAppsLoaded(java.util.List ignoredApps) {
            IgnoreListView view = AntivirusIgnoreListMainPresenter.this.view;
            if (view != null) {
                view.showIgnoredApps(ignoredApps);
            }
        }
    };

    /**
     * Declares no methods of its own; loadThreatList hands the caller's callback to the task
     * separately.
     */
    public final IgnoreRefreshTask.Listener taskListener = new IgnoreRefreshTask.Listener() {
    };

    @Override
    public final void loadThreatList(ThreatListCallback callback) {
        IgnoreListView view = this.view;
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        IgnoreRefreshTask task = new IgnoreRefreshTask();
        task.antivirusManager = AntivirusManager.getInstance(context);
        task.ignored = false;
        task.callback = callback;
        refreshTask = task;
        task.listener = taskListener;
        CommonUtils.executeTask(task, new Void[0]);
    }

    /** Takes the package off the ignore list, so later scans cover it again, and shows the list. */
    @Override
    public final void removeIgnoredApp(String packageName) {
        IgnoreListView view = this.view;
        if (view == null) {
            return;
        }

        DatabaseAccessor databaseHolder = AntivirusManager.getInstance(view.getContext()).databaseHelper;
        ((DatabaseOpenHelper) databaseHolder.helper).getWritableDatabase().delete("antivirus_ignore_app", "package_name = ?", new String[]{packageName});
        // The reload runs as a background task, so the view shows the new list when that task
        // finishes, not when this method returns.
        loadIgnoredApps();
    }
}
