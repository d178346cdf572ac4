/*
 * Copies the installed APK of each chosen package into the backup directory and reports progress
 * to the app-manager view through the presenter behind the listener. onTaskStart records the start
 * time and opens the progress display. runInBackground copies one package per loop step and
 * publishes a 1-based index, which onProgressUpdate forwards. onTaskComplete receives the success
 * count and reports the final tally. UI calls happen only while a listener is set and its
 * presenter still has a view.
 */
package backup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import logging.Logger2;

import fancy.lib.appmanager.ui.presenter.AppManagerPresenter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.actions.ActionRunnable;

import contract.IAppManagerView;

import backupdir.BackupDirectory;

import files.FileHelper;

import media.MediaScanHelper;

import async.BaseAsyncTask;

import text.StringBuilderHelper;

/**
 * 备份apk到备份目录
 */
public final class BackupApkTask extends BaseAsyncTask {

    public static final Logger2 log = Logger2.forClass(BackupApkTask.class);

    /**
     * Holds the application context, never the caller's, because the constructor converts it.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context context;

    /**
     * A copy of the caller's set, so duplicates collapse and later changes to that set do not
     * affect this task; its size is the total used by every callback.
     */
    public final HashSet backupPackageNames;

    /**
     * May stay null to run without UI callbacks; when set it must be an
     * AppManagerPresenter.BackupTaskListener, because every callback casts it to that type.
     */
    public BackupListener listener;

    /**
     * Elapsed-realtime stamp taken in onTaskStart; runInBackground pauses after a package only
     * while less than 3000 ms have passed since it.
     */
    public long lastScanTime;

    /** Names this backup's progress dialog. */
    public final String taskId = java.util.UUID.randomUUID().toString();

    public interface BackupListener {
    }

    public BackupApkTask(Context context, Set<String> packageNames) {
        this.context = context.getApplicationContext();
        this.backupPackageNames = new HashSet(packageNames);
    }

    @Override
    public final void onTaskComplete(Object result) {
        Integer backupSuccess = (Integer) result;
        BackupListener listener = this.listener;
        if (listener != null) {
            // Unboxes the count and compares it with the set size; for 3 packages with 2
            // successful copies the view gets (2, 3, false).
            boolean allSucceeded = backupSuccess == backupPackageNames.size();
            int totalCount = backupPackageNames.size();
            AppManagerPresenter.BackupTaskListener callback = (AppManagerPresenter.BackupTaskListener) listener;
            AppManagerPresenter presenter = callback.presenter;
            IAppManagerView view = (IAppManagerView) presenter.view;
            if (view != null) {
                view.onBackupFinished(backupSuccess, totalCount, allSucceeded);
                // Clearing the flag before posting keeps a later completion from posting the
                // runnable again until the presenter sets the flag again.
                if (presenter.showingBackupProgress) {
                    presenter.showingBackupProgress = false;
                    new Handler(Looper.getMainLooper()).post(new ActionRunnable(callback, 17));
                }
            }
        }
    }

    @Override
    public final void onTaskStart() {
        this.lastScanTime = SystemClock.elapsedRealtime();
        BackupListener listener = this.listener;
        if (listener != null) {
            int totalCount = this.backupPackageNames.size();
            AppManagerPresenter.BackupTaskListener callback = (AppManagerPresenter.BackupTaskListener) listener;
            IAppManagerView view = (IAppManagerView) callback.presenter.view;
            if (view != null) {
                view.showBackupProgress(totalCount, taskId);
            }
        }
    }

    @Override
    public final Object runInBackground(Object[] params) {
        int progress = 0;
        int backupSuccess = 0;
        BackupDirectory backupDirectory = BackupDirectory.getInstance(this.context);

        ArrayList backupApkFiles = new ArrayList();
        for (String packageName : (HashSet<String>) this.backupPackageNames) {
            int i = progress + 1;
            // Published before the package is processed, so with 4 packages the view sees 1, 2, 3
            // and 4, each as that package starts.
            publishProgress(new Integer[]{i});

            Logger2 backupLog = BackupDirectory.logger;
            String backupDirPath = BackupDirectory.getBackupDirPath();
            FileHelper.ensureDirectory(new File(backupDirPath));
            Context appContext = backupDirectory.context;
            PackageManager packageManager = appContext.getPackageManager();
            String apkFile = null;
            boolean backedUp = false;
            PackageInfo packageInfo = null;
            try {
                // A package that is no longer installed is logged and leaves packageInfo null, so
                // it is skipped and counted as a failure.
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                backupLog.error(null, e);
            }
            if (packageInfo != null) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                String sourceDir = applicationInfo.sourceDir;
                String label = applicationInfo.loadLabel(packageManager).toString();
                String versionName = packageInfo.versionName;
                StringBuilder builder = StringBuilderHelper.startWith(backupDirPath);
                // The name is label, underscore, versionName, then .apk; label Notes at version
                // 2.1 gives Notes_2.1.apk, so two packages with the same label and version end up
                // at one path, the later one replacing the earlier.
                builder.append(File.separator).append(label).append("_").append(versionName);
                String path = builder.append(".apk").toString();
                try {
                    // 覆盖已存在的同名备份文件
                    File file = new File(path);
                    // Any file already at that path is deleted before copying, and the result of
                    // the delete is not checked.
                    if (file.exists()) {
                        file.delete();
                    }
                    FileHelper.copyFile(new File(sourceDir), file);
                    MediaScanHelper.scanFile(appContext, file.getAbsolutePath());
                    apkFile = path;
                    backedUp = true;
                } catch (IOException e) {
                    backupLog.error(null, e);
                }
            }

            if (backedUp) {
                if (apkFile != null) {
                    backupApkFiles.add(apkFile);
                }
                backupSuccess++;
            }
            // Pacing applies only within the first 3000 ms after onTaskStart: each package then
            // waits 500 ms when more than 3 are selected, else 1000 ms, so 2 quick copies take
            // about 2 seconds.
            if (SystemClock.elapsedRealtime() - this.lastScanTime < 3000) {
                long sleepTime;
                if (this.backupPackageNames.size() > 3) {
                    sleepTime = 500;
                } else {
                    sleepTime = 1000;
                }
                try {
                    // An interrupt only cuts this pause short; the interrupt is not re-raised and
                    // the loop continues.
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                }
            }
            progress = i;
        }

        // Paths of all successful copies go to the media scanner in one call, and the call is
        // skipped when nothing was copied.
        if (backupApkFiles.size() > 0) {
            log.debug("ask media store to scan new backup apk files, file count:" + backupApkFiles.size());
            MediaScanHelper.scanFiles(this.context, (String[]) backupApkFiles.toArray(new String[0]));
        }
        return Integer.valueOf(backupSuccess);
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        Integer[] integers = (Integer[]) values;
        BackupListener listener = this.listener;
        if (listener != null) {
            int totalCount = this.backupPackageNames.size();
            int progress = integers[0];
            AppManagerPresenter.BackupTaskListener callback = (AppManagerPresenter.BackupTaskListener) listener;
            IAppManagerView view = (IAppManagerView) callback.presenter.view;
            if (view != null) {
                view.updateBackupProgress(progress, totalCount);
            }
        }
    }
}
