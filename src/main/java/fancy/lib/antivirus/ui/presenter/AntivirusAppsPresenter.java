/*
 * Handles scanning a single app and adding apps to the ignore list for an AppsView. startAppScan
 * runs an AppScanTask only when the package is installed and attaches scanListener, which passes
 * scan start and result to the view when the view is an AppsScanView. ignoreApp inserts a row into
 * antivirus_ignore_app and then tells the view. onDestroy detaches the current task and cancels
 * it.
 */
package fancy.lib.antivirus.ui.presenter;

import app.util.CommonUtils;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;

import antivirus.AntivirusManager;

import logging.Logger2;

import database.DatabaseOpenHelper;

import tasks.AppScanTask;

import dao.DatabaseAccessor;

import contract.AppsScanPresenter;
import contract.AppsScanView;
import contract.AppsView;

import fancy.lib.common.avengine.model.ScanResult;

import mvp.PresenterBase;

import utils.ScreenUtils;

public class AntivirusAppsPresenter extends PresenterBase<AppsView> implements AppsScanPresenter {
    public static final Logger2 LOG = Logger2.forClass(AntivirusAppsPresenter.class);

    public final Handler handler;
    /**
     * Only the most recently started scan task is kept here, and it is the one onDestroy cancels.
     */
    public AppScanTask appScanTask;

    public AntivirusAppsPresenter() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onDestroy() {
        AppScanTask task = appScanTask;
        if (task != null) {
            // The listener is cleared before cancel so that a late callback from the cancelled
            // task cannot reach scanListener.
            task.listener = null;
            task.cancel(true);
            appScanTask = null;
        }
    }

    @Override
    public final void ignoreApp(String packageName) {
        AppsView view = this.view;
        if (view == null) {
            return;
        }

        // The insert goes through the manager's database helper on the calling thread.
        DatabaseAccessor databaseHolder = AntivirusManager.getInstance(view.getContext()).databaseHelper;
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        // Records when the app was ignored, in epoch milliseconds.
        values.put("timestamp", Long.valueOf(System.currentTimeMillis()));
        ((DatabaseOpenHelper) databaseHolder.helper).getWritableDatabase().insert("antivirus_ignore_app", null, values);

        view.onAppIgnored();
    }

    @Override
    public final void startAppScan(String packageName) {
        AppsView view = this.view;
        if (view == null) {
            return;
        }

        // An uninstalled package is not scanned; the view is told it is uninstalled instead.
        if (ScreenUtils.isAppInstalled(view.getContext(), packageName)) {
            AppScanTask task = new AppScanTask(view.getContext(), packageName);
            appScanTask = task;
            task.listener = scanListener;
            CommonUtils.executeTask(task, new Void[0]);
        } else {
            view.showAppUninstalled();
        }
    }

    /**
     * Each callback re-reads the presenter's view, because the view may have been dropped while
     * the task ran. Views that are not an AppsScanView get no scan updates.
     */
    public final AppScanTask.Listener scanListener = new AppScanTask.Listener() {
        public long startTime;

        @Override
        public void onScanStart() {
            startTime = System.currentTimeMillis();
            AppsView view = AntivirusAppsPresenter.this.view;
            if (view instanceof AppsScanView) {
                ((AppsScanView) view).showScanning();
            }
        }

        @Override
        public void onScanComplete(ScanResult result) {
            AppsView view = AntivirusAppsPresenter.this.view;
            if (view instanceof AppsScanView) {
                ((AppsScanView) view).showScanResult(result);
            }
        }
    };
}
