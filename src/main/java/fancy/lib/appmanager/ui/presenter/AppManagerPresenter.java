/*
 * Loads the user's installed apps on a worker thread and posts each step to the main thread. There
 * the current view, if any, receives the list, and then either the no-usage-access case or the
 * finished size and last-used loads, whose results are kept in shared caches. Uninstalls go one at
 * a time through a queue that advances on each result and reloads the list once it is empty. A
 * backup runs as one task whose listener points back here; on destroy that listener is cleared and
 * the task is cancelled.
 */
package fancy.lib.appmanager.ui.presenter;

import android.app.AppOpsManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util.CommonUtils;

import backup.BackupApkTask;

import cache.AppLastUsedTimeCache;
import cache.AppStorageSizeCache;

import contract.IAppManagerPresenter;
import contract.IAppManagerView;

import logging.Logger2;

import model.AppInfo;

import mvp.PresenterBase;

/**
 * Lists the user's installed apps, then reads their sizes and last use where usage access allows;
 * uninstalls apps one after another and backs up their APKs.
 */
public class AppManagerPresenter extends PresenterBase<IAppManagerView> implements IAppManagerPresenter {
    public static final Logger2 LOG = Logger2.createLogger(AppManagerPresenter.class);

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Package names still to uninstall, in the order they were given.
     */
    public final ArrayDeque<String> pendingUninstalls = new ArrayDeque<>();
    public BackupApkTask backupTask;
    public boolean showingBackupProgress;

    /** Hands the progress of a backup to this presenter's view. */
    /** Loads the installed apps. */
    public static final class LoadTask {
        /** Told of the loaded apps. */
        public interface Listener {
        }
    }

    public static final class BackupTaskListener implements BackupApkTask.BackupListener {
        public final AppManagerPresenter presenter;

        public BackupTaskListener(AppManagerPresenter presenter) {
            this.presenter = presenter;
        }
    }

    @Override
    public final void loadApps() {
        IAppManagerView view = this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext().getApplicationContext();
        // Each posted step reads the view again, since it may be detached while the thread runs.
        new Thread(() -> {
            List<AppInfo> apps = listApps(context);
            handler.post(() -> {
                IAppManagerView current = AppManagerPresenter.this.view;
                if (current != null) {
                    current.onAppListLoaded(apps);
                }
            });
            // Without usage access the view is told through onShowAllSizes, and neither sizes nor
            // last-used times are read.
            if (!hasUsageAccess(context)) {
                handler.post(() -> {
                    IAppManagerView current = AppManagerPresenter.this.view;
                    if (current != null) {
                        current.onShowAllSizes();
                    }
                });
                return;
            }
            handler.post(() -> {
                IAppManagerView current = AppManagerPresenter.this.view;
                if (current != null) {
                    current.stopSizeLoading();
                    current.startLastUsedLoading();
                }
            });
            // Both loads finish before the final post, so the view hears of completion only after
            // the caches are filled.
            loadSizes(context, apps);
            loadLastUsedTimes(context);
            handler.post(() -> {
                IAppManagerView current = AppManagerPresenter.this.view;
                if (current != null) {
                    current.onSizeLoadCompleted();
                    current.stopLastUsedLoading();
                    current.onLastUsedTimeLoaded();
                }
            });
        }).start();
    }

    private static List<AppInfo> listApps(Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            // Skips packages with no application info, any app flagged as system, and this app
            // itself.
            if (app == null || (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.packageName.equals(context.getPackageName())) {
                continue;
            }
            AppInfo item = new AppInfo(info.packageName);
            item.label = pm.getApplicationLabel(app).toString();
            // value holds the first install time in milliseconds.
            item.value = info.firstInstallTime;
            apps.add(item);
        }
        Collections.sort(apps);
        return apps;
    }

    private static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts; any other mode, including the default, means no access.
        return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    private static void loadSizes(Context context, List<AppInfo> apps) {
        StorageStatsManager stats = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        if (stats == null) {
            return;
        }
        for (AppInfo app : apps) {
            try {
                StorageStats storage = stats.queryStatsForPackage(StorageManager.UUID_DEFAULT, app.packageName, Process.myUserHandle());
                // The size is app plus data plus cache bytes. A package that throws is logged and
                // skipped, so the remaining packages still load.
                AppStorageSizeCache.getInstance().putSize(app.packageName, storage.getAppBytes() + storage.getDataBytes() + storage.getCacheBytes());
            } catch (Exception e) {
                LOG.error("Fail to get size of " + app.packageName, e);
            }
        }
    }

    private static void loadLastUsedTimes(Context context) {
        UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usage == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // The L keeps the window in long: 365 * 24 * 3600 * 1000 = 31,536,000,000 ms, which is
        // beyond the int range of about 2.1 billion.
        Map<String, UsageStats> stats = usage.queryAndAggregateUsageStats(now - 365L * 24 * 3600 * 1000, now);
        for (Map.Entry<String, UsageStats> entry : stats.entrySet()) {
            AppLastUsedTimeCache.getInstance().putLastUsedTime(entry.getKey(), entry.getValue().getLastTimeUsed());
        }
    }

    @Override
    public final void uninstallApps(Set<String> packageNames) {
        // A new call replaces any queue left over from an earlier one.
        pendingUninstalls.clear();
        pendingUninstalls.addAll(packageNames);
        uninstallNext();
    }

    private void uninstallNext() {
        IAppManagerView view = this.view;
        // The package leaves the queue even when no view is attached, so it is not retried.
        String next = pendingUninstalls.poll();
        if (view != null && next != null) {
            view.uninstallApp(next);
        }
    }

    /** Back from the system uninstall: the next chosen app goes, or the list is loaded again. */
    @Override
    public final void onUninstallResult() {
        // For {a, b}: uninstallApps starts a, the first result starts b, and the second result
        // finds the queue empty and reloads the list.
        if (!pendingUninstalls.isEmpty()) {
            uninstallNext();
        } else {
            loadApps();
        }
    }

    @Override
    public final void backupApks(Set<String> packageNames) {
        IAppManagerView view = this.view;
        // With no view or an empty set, no task is started.
        if (view == null || packageNames.isEmpty()) {
            return;
        }
        BackupApkTask task = new BackupApkTask(view.getContext(), packageNames);
        task.listener = new BackupTaskListener(this);
        backupTask = task;
        // Set to true when a backup starts; nothing here clears it.
        showingBackupProgress = true;
        CommonUtils.executeTask(task, new Void[0]);
    }

    @Override
    public final void backupApk(String packageName) {
        backupApks(Collections.singleton(packageName));
    }

    @Override
    public final void selectPackage(String packageName) {
        IAppManagerView view = this.view;
        if (view != null) {
            // Shares the app's store page address, built from the package name.
            view.shareText("https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    @Override
    public final void onDestroy() {
        if (backupTask != null) {
            // The listener is cleared first, then the task is cancelled and the field dropped, so
            // backupTask is null afterwards.
            backupTask.listener = null;
            backupTask.cancel(true);
            backupTask = null;
        }
    }
}
