/*
 * Drives the main cleaner screen. startScan runs one ScanFilesTask whose start, update and finish
 * callbacks are forwarded to the view, selectItem opens the chosen item's results, and
 * onScanResult starts a CleanTask over one result's files. Each path checks for an attached view
 * first, and onDestroy detaches listeners and cancels both tasks.
 */
package fancy.lib.melmerel.ui.presenter;

import android.content.Context;

import app.ui.callback.BrowserMultiCallback;

import cleaner.JunkScanner;

import cleanermodel.CleanerItem;

import contract.WhatsAppCleanerMainContract;
import contract.WhatsAppCleanerMainView;

import java.util.List;

import mvp.PresenterBase;

import fancy.lib.melmerel.model.ScanResult;

import tasks.CleanTask;
import tasks.ScanFilesTask;

import app.util.CommonUtils;

public class MelmeRelMainPresenter extends PresenterBase<WhatsAppCleanerMainView> implements WhatsAppCleanerMainContract {
    /**
     * Callbacks re-read the outer presenter's view each time, so results that arrive after the
     * view is gone are dropped.
     */
    public final ScanFilesTask.Listener scanListener = new ScanFilesTask.Listener() {
        @Override
        public void onScanJunkFilesUpdate(List<ScanResult> results) {
            WhatsAppCleanerMainView view = MelmeRelMainPresenter.this.view;
            if (view != null) {
                view.updateView(results);
            }
        }

        @Override
        public void onScanJunkFilesFinished(List<ScanResult> results, ScanFilesTask.ScanFilesError scanFilesError) {
            WhatsAppCleanerMainView view = MelmeRelMainPresenter.this.view;
            if (view != null) {
                view.finishView(results, scanFilesError);
            }
        }

        @Override
        public void onStartScan() {
            WhatsAppCleanerMainView view = MelmeRelMainPresenter.this.view;
            if (view != null) {
                view.onStartScan();
            }
        }
    };
    public ScanFilesTask scanTask;
    public CleanTask cleanTask;

    @Override
    public final void onDestroy() {
        if (scanTask != null) {
            scanTask.listener = null;
            scanTask.cancel(true);
            scanTask = null;
        }

        if (cleanTask != null) {
            cleanTask.listener = null;
            cleanTask.cancel(true);
            cleanTask = null;
        }
    }

    @Override
    public final void startScan() {
        WhatsAppCleanerMainView view = this.view;
        // A non-null scanTask blocks a second scan; in this class only onDestroy clears it, so one
        // presenter scans at most once.
        if (view == null || scanTask != null) {
            return;
        }

        Context context = view.getContext();
        scanTask = new ScanFilesTask();
        scanTask.junkScanner = JunkScanner.create(context);
        scanTask.listener = scanListener;
        CommonUtils.executeTask(scanTask, new Void[0]);
    }

    /** A kind was chosen: its files open in the junk messages screen. */
    @Override
    public final void selectItem(CleanerItem item) {
        WhatsAppCleanerMainView view = this.view;
        if (view != null) {
            view.showJunkMessages(item.result);
        }
    }

    @Override
    public final void onScanResult(ScanResult result) {
        WhatsAppCleanerMainView view = this.view;
        if (view == null) {
            return;
        }

        // Only the application context is handed to the task.
        Context applicationContext = view.getContext().getApplicationContext();
        // A new CleanTask replaces the field; onDestroy cancels whichever task is stored last.
        cleanTask = new CleanTask();
        cleanTask.appContext = applicationContext.getApplicationContext();
        cleanTask.files = result.files;
        // This clean reports through a BrowserMultiCallback bound to this presenter instead of a
        // listener field.
        cleanTask.listener = new BrowserMultiCallback(this, 5);
        CommonUtils.executeTask(cleanTask, new Void[0]);
    }
}
