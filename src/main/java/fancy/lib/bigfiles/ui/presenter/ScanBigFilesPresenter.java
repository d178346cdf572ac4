/*
 * Presenter that runs a background scan for large files and a background delete of chosen files,
 * passing each task's callbacks on to the attached BigFilesView. startScan and deleteBigFiles each
 * build a task, keep it in a field, attach one of the two listener fields and start it through
 * CommonUtils.executeTask. cancelTasks detaches the listeners and cancels both tasks. Every
 * listener reads the view when the callback arrives and drops the event if it is null, so results
 * that come in after the view has detached are ignored.
 */
package fancy.lib.bigfiles.ui.presenter;

import app.util.CommonUtils;

import android.content.Context;

import bigfilestasks.DeleteFilesTask;
import bigfilestasks.ScanFilesTask;

import bigfilesdata.AppFileHelper;

import logging.Logger;

import bigfilescontract.BigFilesListController;
import bigfilescontract.BigFilesView;

import fancy.lib.bigfiles.model.FileInfo;
import fancy.lib.bigfiles.model.ScanTaskProgress;

import java.util.HashSet;
import java.util.List;

import mvp.PresenterBase;

public class ScanBigFilesPresenter extends PresenterBase<BigFilesView> implements BigFilesListController {
    public static final Logger logger = Logger.forClass(ScanBigFilesPresenter.class);
    public ScanFilesTask scanTask;
    public DeleteFilesTask deleteTask;

    /**
     * Maps each progress snapshot field by field to updateScanProgress(total, done, filePath). The
     * finished list goes to onScanComplete unchanged.
     */
    public final ScanFilesTask.ScanTaskListener scanListener = new ScanFilesTask.ScanTaskListener() {
        @Override
        public void onTaskStarted() {
            BigFilesView view = ScanBigFilesPresenter.this.view;
            if (view == null) {
                return;
            }
            view.showSdcardAccessEntry(true);
        }

        @Override
        public void onTaskProgress(ScanTaskProgress progress) {
            BigFilesView view = ScanBigFilesPresenter.this.view;
            if (view == null) {
                return;
            }
            view.updateScanProgress(progress.total, progress.done, progress.filePath);
        }

        @Override
        public void onTaskFinished(List<FileInfo> list) {
            BigFilesView view = ScanBigFilesPresenter.this.view;
            if (view == null) {
                return;
            }
            view.onScanComplete(list);
        }
    };

    /**
     * The deleted count and freed bytes are ignored. The view is only told that deletion ended.
     */
    public final DeleteFilesTask.DeleteTaskListener deleteListener = new DeleteFilesTask.DeleteTaskListener() {
        @Override
        public void onTaskFinished(int deleted, long freed) {
            BigFilesView view = ScanBigFilesPresenter.this.view;
            if (view == null) {
                return;
            }
            view.onFilesDeleted();
        }
    };

    @Override
    public final void cancelTasks() {
        ScanFilesTask scanFilesTask = this.scanTask;
        if (scanFilesTask != null) {
            // The listener is cleared before cancel(true), so a cancelled task keeps no route back
            // into this presenter's view callbacks.
            scanFilesTask.listener = null;
            scanFilesTask.cancel(true);
            this.scanTask = null;
        }
        DeleteFilesTask deleteFilesTask = this.deleteTask;
        if (deleteFilesTask != null) {
            deleteFilesTask.listener = null;
            deleteFilesTask.cancel(true);
            this.deleteTask = null;
        }
    }

    @Override
    public final void deleteBigFiles(HashSet<FileInfo> items) {
        BigFilesView view = this.view;
        if (view == null) {
            return;
        }
        view.getContext();
        DeleteFilesTask deleteFilesTask = new DeleteFilesTask(0);
        deleteFilesTask.files = items;
        this.deleteTask = deleteFilesTask;
        DeleteFilesTask deleteFilesTask2 = this.deleteTask;
        deleteFilesTask2.listener = this.deleteListener;
        // An empty Void array is passed because the task's execute signature takes varargs and
        // needs no input.
        CommonUtils.executeTask(deleteFilesTask2, new Void[0]);
    }

    @Override
    public final void startScan(int sizeFilter, int typeFilter) {
        BigFilesView view = this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        ScanFilesTask scanFilesTask = new ScanFilesTask();
        // The task keeps the application context rather than the activity, so a long scan does not
        // hold the screen that started it.
        Context appContext = scanFilesTask.context = context.getApplicationContext();
        // Lazily creates the shared file helper
        if (AppFileHelper.instance == null) {
            // The second null check inside the lock means two first calls that race past the outer
            // check still create only one helper.
            synchronized (AppFileHelper.class) {
                if (AppFileHelper.instance == null) {
                    Context applicationContext = appContext.getApplicationContext();
                    AppFileHelper helper = new AppFileHelper();
                    helper.context = applicationContext.getApplicationContext();
                    AppFileHelper.instance = helper;
                }
            }
        }
        scanFilesTask.fileHelper = AppFileHelper.instance;
        // Both filter values are handed to the task unchanged and are not validated here.
        scanFilesTask.sizeFilter = sizeFilter;
        scanFilesTask.typeFilter = typeFilter;
        // Stored in the field so that cancelTasks can reach the running scan.
        this.scanTask = scanFilesTask;
        this.scanTask.listener = this.scanListener;
        CommonUtils.executeTask(this.scanTask, new Void[0]);
    }
}
