/*
 * Scans a list of junk message files, then deletes the ones the user picks, forwarding both tasks'
 * progress to the view. onJunkMessagesLoaded starts a JunkScanTask and cleanJunkMessages starts a
 * JunkCleanTask, and each task reports through one of the two listener fields. Every callback
 * reads the current view and drops the update when none is attached, and onDestroy detaches the
 * listeners and cancels both tasks.
 */
package fancy.lib.melmerel.ui.presenter;

import android.content.Context;

import cleaner.JunkScanner;
import cleaner.RecycleBinManager;

import contract.WhatsAppCleanerJunkMessageContract;
import contract.WhatsAppCleanerJunkMessageView;

import fancy.lib.melmerel.model.FileInfo;

import java.util.HashSet;
import java.util.List;

import logging.Logger;

import mvp.PresenterBase;

import tasks.JunkCleanTask;
import junkscan.JunkScanTask;

import app.util.CommonUtils;

public class MelmeRelJunkMessagePresenter extends PresenterBase<WhatsAppCleanerJunkMessageView> implements WhatsAppCleanerJunkMessageContract {
    public static final Logger LOGGER = Logger.create(MelmeRelJunkMessagePresenter.class);
    /**
     * Per-file scan progress refreshes the view with that file; the finish callback passes on the
     * scanned total.
     */
    public final JunkScanTask.Listener scanListener = new JunkScanTask.Listener() {

        @Override
        public void onUpdateProgress(int progress, int total, FileInfo file) {
            WhatsAppCleanerJunkMessageView junkMessageView = view;
            if (junkMessageView != null) {
                junkMessageView.updateView(file);
            }
        }

        @Override
        public void onFinished(long scanTotalFile) {
            WhatsAppCleanerJunkMessageView junkMessageView = view;
            if (junkMessageView != null) {
                junkMessageView.scanTotalFileInfo(scanTotalFile);
            }
        }
    };
    /**
     * Clean progress passes the processed and total counts through unchanged, then the total size
     * freed once the task ends.
     */
    public final JunkCleanTask.Listener cleanListener = new JunkCleanTask.Listener() {
        @Override
        public void onUpdateProgress(int progress, int total) {
            WhatsAppCleanerJunkMessageView junkMessageView = view;
            if (junkMessageView != null) {
                junkMessageView.onCleanProgressUpdate(progress, total);
            }
        }

        @Override
        public void onFinished(long totalCleanFileSize) {
            WhatsAppCleanerJunkMessageView junkMessageView = view;
            if (junkMessageView != null) {
                junkMessageView.onCleanFinished(totalCleanFileSize);
            }
        }
    };
    public JunkScanTask mScanTask;
    public JunkCleanTask mCleanTask;

    @Override
    public final void onJunkMessagesLoaded(final List<FileInfo> messages) {
        // No view means no Context for the scanner, so the call does nothing.
        WhatsAppCleanerJunkMessageView v = view;
        if (v == null) {
            return;
        }

        Context context = v.getContext();
        mScanTask = new JunkScanTask();
        // The scanner is built from the application context rather than the view's context.
        mScanTask.junkScanner = JunkScanner.create(context.getApplicationContext());
        mScanTask.fileInfos = messages;
        mScanTask.listener = scanListener;
        CommonUtils.executeTask(mScanTask, new Void[0]);
    }

    @Override
    public final void onDestroy() {
        if (mCleanTask != null) {
            // The listener is cleared before cancel, so a task that fires one more callback finds
            // no listener and the view hears nothing after destroy.
            mCleanTask.listener = null;
            mCleanTask.cancel(true);
            mCleanTask = null;
        }

        if (mScanTask != null) {
            mScanTask.listener = null;
            mScanTask.cancel(true);
            mScanTask = null;
        }
    }

    @Override
    public final void cleanJunkMessages(List<FileInfo> messages, HashSet<String> keepSet) {
        WhatsAppCleanerJunkMessageView junkMessageView = view;
        if (junkMessageView == null) {
            return;
        }

        Context context = junkMessageView.getContext();
        // Each clean replaces mCleanTask with a new task whose counters start at zero.
        mCleanTask = new JunkCleanTask(0);
        mCleanTask.processedCount = 0;
        mCleanTask.failedCount = 0;
        mCleanTask.fileInfos = messages;
        // keepSet is copied, so later changes to the caller's set do not alter the running task.
        mCleanTask.keepSet = new HashSet<>(keepSet);
        mCleanTask.recycleBinManager = new RecycleBinManager(context);
        mCleanTask.appContext = context.getApplicationContext();
        mCleanTask.listener = cleanListener;
        CommonUtils.executeTask(mCleanTask, new Void[0]);
    }
}
