/*
 * Drives start-up work for the main screen. attachView shows a progress dialog and then runs a
 * chain of housekeeping steps: a remote config refresh, an app-name rescan, the daily report,
 * three periodic jobs gated by timestamps in shared preferences, a photo recycle bin job on every
 * entry, one-time device tracking, and a license check. Each periodic step reads its last-run time
 * and acts when that time is missing, in the future or stale. It then records the current time,
 * except the app-name scan, which records it from its callback. startCheckTask runs a junk scan
 * that reports to the shared callback, and cancelTasks dismisses the dialog and detaches and
 * cancels that scan.
 */
package fancy.optimizer.ui.presenter;

import app.util.CommonUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import prefs.PreferenceStore;

import common.AppContextHolder;
import logging.Logger;

import license.SkuRequest;
import license.PurchaseType;


import fancy.lib.applock.service.CleanLockedAppDBJobIntentService;
import fancy.lib.junkclean.service.CleanPackageToNameDBJobIntentService;
import fancy.lib.similarphoto.service.CleanPhotoRecycleBinJobIntentService;
import fancy.lib.telsara.service.SyncNCConfigJobIntentService;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import junkscan.JunkScanTask;

import cleaner.JunkScanner;

import junkscancallback.JunkScanCommunicator;

import appscan.AppNameScanTask;

import dailyreport.DailyReportManager;

import java.util.HashMap;

import presenter.BaseView;

import maincontract.MainPresenterContract;
import maincontract.MainView;

import app.core2.RemoteConfig;
import app.core2.RemoteConfigController;
import config.ConfigValue;

import mainlisteners.LicenseCheckCallback;

import permission.PermissionManager;

import device.AndroidVersion;

import license.LicenseManager;

import analytics.Analytics;

import mvp.PresenterBase;

public class MainPresenter extends PresenterBase implements MainPresenterContract {
    public static final Logger logger = Logger.forClass(MainPresenter.class);
    /**
     * Kept so cancelTasks can detach and cancel the running scan. It is null before the first scan
     * and after cancellation.
     */
    public JunkScanTask scanTask;
    public final JunkScanCommunicator eventCallback;
    public PermissionManager progressDialog;
    public MainPresenter() {
        new Handler(Looper.getMainLooper());
        // This one callback instance is reused as the listener of every scan task this presenter
        // starts.
        eventCallback = new JunkScanCommunicator(MainPresenter.this, 8);
    }
    @Override
    public final void startCheckTask() {
        final MainView mainView = (MainView) view;
        if (mainView == null) {
            return;
        }
        final Context context = mainView.getContext();
        if (context == null) {
            return;
        }
        // Each call builds a fresh task and wires in the scanner singleton and the shared callback
        // before starting it.
        final JunkScanTask task = new JunkScanTask();
        task.junkScanner = JunkScanner.getInstance(context);
        scanTask = task;
        task.listener = eventCallback;
        CommonUtils.executeTask(task, new Void[0]);
    }
    @Override
    public final void cancelTasks() {
        progressDialog.dismiss();
        progressDialog = null;
        if (null != scanTask) {
            // The listener is cleared before cancelling, so the cancelled task has no callback
            // left to report to.
            scanTask.listener = null;
            scanTask.cancel(true);
            scanTask = null;
        }
    }
    @Override
    public final void attachView(BaseView baseView) {
        final MainView mainView = (MainView) baseView;
        // 初始化进度框
        progressDialog = new PermissionManager(mainView.getContext(), R.string.title_junk_clean);
        progressDialog.show();
        // 进入主页面时刷新远程参数
        RemoteConfigController rcThread = RemoteConfig.getController();

        // Until the config controller reports ready, the refresh is skipped and an error is
        // logged.
        if (!rcThread.ready) {
            RemoteConfigController.LOG.error("Not ready. Skip refreshFromServer", null);
        } else {
            rcThread.provider.refreshFromServer();
        }
        // 超过一天未扫描应用名时重新扫描
        Context appCtx = mainView.getContext().getApplicationContext();
        SharedPreferences mainPrefs = appCtx.getSharedPreferences("main", Context.MODE_PRIVATE);
        long lastSyncNcConfigTime = -1L;
        long lastScanAppNameTime;
        if (mainPrefs == null) {
            lastScanAppNameTime = -1L;
        } else {
            lastScanAppNameTime = mainPrefs.getLong("last_scan_app_name_time", -1L);
        }
        long timeDelta = System.currentTimeMillis() - lastScanAppNameTime;
        long defaultDelayTime = 86400000L;
        // A rescan runs when there is no record (the -1 default), when the stored time lies in the
        // future (negative delta), or when it is over a day old. Example: a scan 25 hours ago
        // gives 90000000 ms, which exceeds 86400000, so a rescan runs.
        if (lastScanAppNameTime <= 0L || timeDelta < 0L || timeDelta > 86400000L) {
            AppNameScanTask appNameScanTask = new AppNameScanTask(appCtx);
            // The timestamp is written from the task's callback rather than here.
            appNameScanTask.callback = () -> {
                SharedPreferences prefs = appCtx.getSharedPreferences("main", Context.MODE_PRIVATE);
                prefs.edit().putLong("last_scan_app_name_time", System.currentTimeMillis()).apply();
            };
            CommonUtils.executeTask(appNameScanTask, new Void[0]);
        }
        DailyReportManager adm = DailyReportManager.getInstance();
        final long now = System.currentTimeMillis();
        final ConfigValue configuration = CommonUtils.loadDailyReport();
        // A remote value overrides the one-day default for the quiet period after install. Without
        // a loaded config, the default is used.
        long delayTimeSinceFreshInstall = configuration != null
                ? configuration.getLong(86400000L, "DelayTimeSinceFreshInstall") : defaultDelayTime;
        long installTime = adm.installTime;
        // No report is sent while the install is younger than that period. An install time at or
        // after now does not count as inside the period, so the report is sent, on a new thread.
        if (now > installTime && now - installTime < delayTimeSinceFreshInstall) {
            DailyReportManager.logger.debug("Within skipTimeSinceInstall, no need to do DR");
        } else {
            // 是要发日报
            new Thread(() -> adm.sendReport(appCtx, now)).start();
        }
        // One timestamp is shared by the three checks below and written back as their last-run
        // time, so all three compare against the same moment.
        final long checkTime = System.currentTimeMillis();
        // 四天刷新一次 PackageNameToName 表
        SharedPreferences packageToNamePrefs = appCtx.getSharedPreferences("main", Context.MODE_PRIVATE);
        long lastCleanPackageToNameDbTime;
        if (packageToNamePrefs == null) {
            lastCleanPackageToNameDbTime = -1L;
        } else {
            lastCleanPackageToNameDbTime = packageToNamePrefs.getLong("last_clean_package_to_name_db_time", -1L);
        }
        long timeDeltaSinceCleanPackageToNameDb = checkTime - lastCleanPackageToNameDbTime;
        // The same three triggers as the app-name rescan apply: no record, a future record, or a
        // record older than 345600000 ms. The record is written as soon as the job is queued, not
        // when the job finishes.
        if (lastCleanPackageToNameDbTime < 0L || timeDeltaSinceCleanPackageToNameDb > 345600000L || timeDeltaSinceCleanPackageToNameDb < 0L) {
            // 遍历并清理 PackageNameToName 表
            Logger packageToNameLogger = CleanPackageToNameDBJobIntentService.logger;
            // JobIntentService expects a fixed job id per service class, so each job queued here
            // uses its own constant.
            JobIntentService.enqueueWork(appCtx, CleanPackageToNameDBJobIntentService.class, 180904,
                    new Intent(appCtx, CleanPackageToNameDBJobIntentService.class));
            // 写定时刷新记录
            final SharedPreferences prefs = appCtx.getSharedPreferences("main", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
            if (editor != null) {
                editor.putLong("last_clean_package_to_name_db_time", checkTime);
                editor.apply();
            }
        }
        // 定时清理 LockedAppDB 表
        SharedPreferences appLockPrefs = appCtx.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        long lastCleanLockedAppDbTime;
        if (appLockPrefs == null) {
            lastCleanLockedAppDbTime = -1L;
        } else {
            lastCleanLockedAppDbTime = appLockPrefs.getLong("last_clean_locked_app_db_time", -1L);
        }
        long timeDeltaSinceCleanLockedAppDb = checkTime - lastCleanLockedAppDbTime;
        // Locked-app cleanup repeats after five days (432000000 ms), with the same missing, future
        // and stale checks.
        if (lastCleanLockedAppDbTime < 0L || timeDeltaSinceCleanLockedAppDb > 432000000L || timeDeltaSinceCleanLockedAppDb < 0L) {
            Logger lockedAppLogger = CleanLockedAppDBJobIntentService.logger;
            JobIntentService.enqueueWork(appCtx, CleanLockedAppDBJobIntentService.class, 180905,
                    new Intent(appCtx, CleanLockedAppDBJobIntentService.class));
            // 写定时刷新记录
            final SharedPreferences prefs = appCtx.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
            if (editor != null) {
                editor.putLong("last_clean_locked_app_db_time", checkTime);
                editor.apply();
            }
        }
        // 每 6 天更新 TelsaRa 配置
        SharedPreferences telsaRaPrefs = appCtx.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        if (telsaRaPrefs != null) {
            lastSyncNcConfigTime = telsaRaPrefs.getLong("last_sync_nc_config_time", -1L);
        }
        long timeDeltaSinceSyncingNcConfig = checkTime - lastSyncNcConfigTime;
        // When the preferences are missing, lastSyncNcConfigTime stays at its -1 initial value,
        // which forces the sync.
        if (lastSyncNcConfigTime < 0L || timeDeltaSinceSyncingNcConfig > 518400000L || timeDeltaSinceSyncingNcConfig < 0L) {
            Logger syncNcLogger = SyncNCConfigJobIntentService.logger;
            JobIntentService.enqueueWork(appCtx, SyncNCConfigJobIntentService.class, 180906,
                    new Intent(appCtx, SyncNCConfigJobIntentService.class));
            // 写定时刷新记录
            final SharedPreferences prefs = appCtx.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
            if (editor != null) {
                editor.putLong("last_sync_nc_config_time", checkTime);
                editor.apply();
            }
        }
        // The photo recycle bin drops, on each entry, the photos binned more than 7 days ago.
        JobIntentService.enqueueWork(appCtx, CleanPhotoRecycleBinJobIntentService.class, 180907,
                new Intent(appCtx, CleanPhotoRecycleBinJobIntentService.class));
        // 设备信息只上报一次
        SharedPreferences trackPrefs = appCtx.getSharedPreferences("main", Context.MODE_PRIVATE);
        // The flag is set even on devices below S, where nothing is tracked, so each install
        // performs this check only once.
        if (trackPrefs == null || !trackPrefs.getBoolean("has_tracked_d_info", false)) {
            if (AndroidVersion.isAtLeastS()) {
                final Analytics tracker = Analytics.getInstance();
                final String analyticsType = "is_s_device";
                final HashMap<String, String> paramMap = new HashMap<>();
                final String paramKey = "version";
                paramMap.put(paramKey, String.valueOf(Build.VERSION.SDK_INT));
                tracker.track(analyticsType, paramMap);
            }
            final SharedPreferences prefs = appCtx.getSharedPreferences("main", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
            if (editor != null) {
                editor.putBoolean("has_tracked_d_info", true);
                editor.apply();
            }
        }
        // The license request is online and not silent, for the anonymous purchase type in the
        // "default" scene. The always-check flag comes from stored preferences, and the other
        // package names come from remote config.
        final LicenseManager ppMgr = LicenseManager.getInstance();
        final LicenseCheckCallback licenseCallback = new LicenseCheckCallback(MainPresenter.this);
        final RemoteConfig remoteConfig = RemoteConfig.getInstance();
        final String[] otherPackageNames = remoteConfig.getStringArray(
                remoteConfig.resolveKey(null, new String[]{"com_LicenseOtherPackageNames"}), null);
        final SkuRequest request = new SkuRequest();
        request.scene = "default";
        final PurchaseType purchaseType = request.purchaseType = PurchaseType.ANONYMOUS;
        final Context managerContext = ppMgr.context;
        request.alwaysCheck = PreferenceStore.instance.getBoolean(managerContext, "always_check_license_when_enter_main_ui ", false);
        request.checkOnline = true;
        request.silent = false;
        final String packageName = request.packageName = managerContext.getPackageName();
        request.otherPackageNames = otherPackageNames;
        request.purchaseType = purchaseType;
        request.scene = "default";
        // Falls back to the application's package name when the manager's context yields none.
        if (packageName == null) {
            request.packageName = AppContextHolder.application.getPackageName();
        }
        // The outcome reaches this presenter through the callback built above.
        ppMgr.licenseChecker.checkLicense(request, licenseCallback);
    }
    @Override
    public final void onResume() {}
}
