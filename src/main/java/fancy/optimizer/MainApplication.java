/*
 * Prepares the app process in two stages, once when the base context is attached and again when
 * Android calls onCreate. attachBaseContext installs secondary dex files if the VM needs them,
 * creates or reuses the process-wide ApplicationDelegateManager, keeps it in delegateManager, and
 * registers Logger2 tags for the feature classes. onCreate depends on that field. It sets up
 * strict mode, ads, clipboard monitoring, the unlock receiver, the sync account, crash reporting,
 * the event bus and logging. It then works out the current process name, cached in
 * ScreenUtils.processName, and loads and runs the delegates only when that name equals the package
 * name. getLocale separately turns a stored preference string into a Locale.
 */
package fancy.optimizer;

import app.util.CommonUtils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import base.BaseActivityTracker;
import base.BaseApplication;
import common.CrashReporter;
import logging.Logger2;

import com.velvotra.core.AdsManager;
import com.velvotra.core.f_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionGuideActivity;
import app.core.FeatureGates;
import guide.PermissionGuideManager;

import dex.MultiDexHelper;

import fancy.lib.antivirus.ui.presenter.AntivirusAppsPresenter;
import fancy.lib.antivirus.ui.presenter.AntivirusIgnoreListMainPresenter;
import fancy.lib.antivirus.ui.presenter.AntivirusMainPresenter;
import fancy.lib.application.ApplicationDelegateManager;
import fancy.lib.applock.business.lockingscreen.FingerprintActivity;
import fancy.lib.applock.business.lockingscreen.LockingScreenController;
import fancy.lib.applock.business.lockingscreen.LockingScreenHelper;
import fancy.lib.applock.business.lockingscreen.LockingScreenView;
import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.applock.service.AppLockMonitorService;
import fancy.lib.applock.service.CleanLockedAppDBJobIntentService;
import fancy.lib.applock.ui.activity.AddAppLockActivity;
import fancy.lib.applock.ui.activity.AppLockActivityHelper;
import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.applock.ui.activity.BreakInAlertListActivity;
import fancy.lib.applock.ui.activity.ChooseLockPinActivity;
import fancy.lib.applock.ui.activity.InitAppLockActivity;
import fancy.lib.applock.ui.presenter.DisguiseLockPresenter;
import fancy.lib.applock.ui.view.LockPatternCellHelper;
import fancy.lib.applock.ui.view.PatternLockViewFixed;
import fancy.lib.appmanager.ui.presenter.AppManagerPresenter;
import fancy.lib.bigfiles.ui.presenter.ScanBigFilesPresenter;
import fancy.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;
import fancy.lib.common.taskresult.view.AdsCardView;
import fancy.lib.common.utils.ShortcutUtil;
import fancy.lib.duplicatefiles.ui.presenter.DuplicateFilesMainPresenter;
import fancy.lib.emptyfolder.ui.presenter.EmptyFolderMainPresenter;
import fancy.lib.gameassistant.ui.activity.AddGameActivity;
import fancy.lib.gameassistant.ui.activity.RemoveGameActivity;
import fancy.lib.gameassistant.ui.presenter.AddGamePresenter;
import fancy.lib.gameassistant.ui.presenter.GameAssistantMainPresenter;
import fancy.lib.gameassistant.ui.presenter.RemoveGamePresenter;
import fancy.lib.junkclean.service.CleanPackageToNameDBJobIntentService;
import fancy.lib.junkclean.ui.presenter.JunkCleanDeveloperPresenter;
import fancy.lib.junkclean.ui.presenter.PrepareScanJunkPresenter;
import fancy.lib.junkclean.ui.presenter.ScanJunkPresenter;
import fancy.lib.main.ui.presenter.AdvancedPresenter;
import fancy.lib.main.ui.presenter.EntryPresenter;
import fancy.lib.networktraffic.ui.presenter.NetworkTrafficMainPresenter;
import fancy.lib.telsara.ui.presenter.TelsaRaMainPresenter;
import fancy.lib.telsara.ui.presenter.TelsaRaSettingsPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserDownloadsPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserTabPresenter;
import fancy.lib.similarphoto.service.CleanPhotoRecycleBinJobIntentService;
import fancy.lib.similarphoto.ui.presenter.PhotoRecycleBinPresenter;
import fancy.lib.similarphoto.ui.presenter.SimilarPhotoMainPresenter;
import fancy.lib.melmerel.ui.activity.FileRecycleBinActivity;
import fancy.lib.melmerel.ui.presenter.FileRecycleBinPresenter;
import fancy.lib.melmerel.ui.presenter.MelmeRelJunkMessagePresenter;
import fancy.lib.melmerel.ui.service.CleanFileRecycleBinJobIntentService;
import fancy.optimizer.ui.presenter.MainPresenter;

import adsconfig.AdsConfigController;
import adsupport.FlashButtonConfig;
import adsview.AdsViewHelper;
import analytics.Analytics;
import appbase.BaseFeatureController;
import appcore.AppVersionController;
import app.core2.RemoteConfigHelper;
import utils.ScreenUtils;
import appcore.TrackHelper;
import appinit.AppInitializer;
import applockconfig.AppLockConfigHelper;
import applockcore.AppLockConfig;
import applock.AppLockController;
import applockcore.AppLockEngine;
import applockcore.AppLockHelper;
import applockdata.BreakInAlertController;
import applockdata.LockedAppController;
import applockdata.LockedAppRepository;
import applockdb.AppLockDbHelper;
import app.applock.db.LockedAppDao;
import applockmodel.AppInfoLoader;
import applockmodel.LockedAppLoader;
import applockpresenter.AppLockListHelper;
import applockreceiver.AppLockReceiverHelper;
import applockutil.AppLockUtils;
import applockview.AppLockListAdapter;
import applockview.AppLockSectionHelper;
import applockview.BreakInAlertAdapter;
import appmanagerdata.AppListLoader;
import appmanagerdata.AppSizeLoader;
import applist.AppListAdapter;
import appmanagerutil.AppBackupHelper;
import bigfilesdata.BigFilesConfig;
import bigfilesscan.BigFileScanHelper;
import bigfilesscan.BigFileScanner;
import browserdata.BrowserBookmarkController;
import browserdata.BrowserDownloadController;
import browserdata.BrowserHistoryController;
import browserui.BrowserTabAdapter;
import clipboarddata.ClipboardController;
import clipboardui.ClipboardAdapter;
import commonad.InterstitialAdController;
import commonad.NativeAdController;
import commonconfig.ConfigHost;
import featureconfig.FeatureConfig;
import format.RangeFormatter;
import commondb.CommonDao;
import commondb.CommonDbHelper;
import notification.NotificationHelper;
import commonreceiver.CommonReceiverHelper;
import app.core2.RemoteConfigController;
import commonresult.ResultCardHelper;
import commonservice.CommonJobService;
import commontask.TaskResultController;
import commontask.TaskResultHelper;
import commonui.CommonDialogHelper;
import app.core.AppPreferences;
import app.core.UserPresentMonitor;
import commonutil.AppUsageHelper;
import commonutil.CommonController;
import commonutil.PackageHelper;
import commonutil.StorageHelper;
import commonview.CommonViewHelper;
import app.config.AppConfig;
import delegate.ApplicationDelegate;
import delegate.DelegateRegistry;
import delegatesetup.DelegateFactory;
import duplicatescan.DuplicateFileScanner;
import duplicateui.DuplicateFileAdapter;
import emptyfolderscan.EmptyFolderScanner;
import emptyfolderui.EmptyFolderAdapter;
import emptyfolderutil.EmptyFolderHelper;
import eventindex.AppEventIndex;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import featurehelper.FeatureController;
import featureui.FeatureAdapter;
import gamedata.GameAppRepository;
import gamedb.GameAppDao;
import gamedb.GameDbHelper;
import gamehelper.GameBoostController;
import gameui.GameAppAdapter;
import ioutil.IoUtils;
import junkdata.JunkCleanConfig;
import junkdb.JunkDbHelper;
import junkdb.JunkRuleDao;
import junkdb.PackageNameDao;
import junkmodel.JunkCategoryHelper;
import junkmodel.JunkGroupHelper;
import junkmodel.JunkItemController;
import junkmodel.JunkItemHelper;
import junkmodel.JunkSizeHelper;
import junkscan.AdJunkScanner;
import junkscan.ApkJunkScanner;
import junkscan.CacheJunkScanner;
import junkscan.JunkCleaner;
import junkscan.JunkScanController;
import junkscan.JunkScanHelper;
import junkscan.MemoryJunkScanner;
import junkscan.ResidualJunkScanner;
import junkui.JunkListAdapter;
import lockpin.PinLockHelper;
import logconsole.ConsoleLogSink;
import logkit.LogKit;
import logkit.LogKitLogger;
import logkit.LogOptions;
import logplatform.LogPlatform;
import logprinters.PrinterGroup;
import logsink.LogSink;
import mainconfig.MainConfigHelper;
import mainui.MainPageController;
import notifclean.TelsaRaConfig;
import notifclean.TelsaRaController;
import notifclean.TelsaRaHelper;
import notification.clean.db.JunkNotificationDao;
import notifservice.NotificationListenerHelper;
import adapter.JunkNotificationAdapter;
import permission.PermissionController;
import permission.PermissionHelper;
import photoscan.PhotoRecycleBinHelper;
import photoscan.SimilarPhotoScanner;
import securitycheck.SecurityCheckController;
import securityui.SecurityCheckAdapter;
import app.views.SwitchDelegate;
import taskqueue.TaskScheduler;
import toolkit.ToolController;
import toolkitui.ToolItemAdapter;
import toolkitui.ToolListAdapter;
import toolkitui.ToolViewHelper;
import toolkitutil.ToolHelper;
import trafficdata.TrafficConfig;
import trafficdata.TrafficController;
import trafficui.TrafficAppAdapter;
import trafficutil.TrafficStatsHelper;
import virusdb.IgnoreListDao;
import virusscan.VirusScanController;
import virusscan.VirusScanHelper;
import antivirus.VirusScanner;
import virusui.VirusAppAdapter;
import wacleaner.MelmeRelConfig;
import wacleaner.MelmeRelController;
import wadata.RecycleBinFileDao;
import wascan.WhatsAppFileScanner;
import waui.JunkMessageAdapter;
import waui.RecycledFileAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Android calls attachBaseContext before onCreate, and onCreate depends on the delegateManager set
 * in the first call, so the two must keep that order.
 */
public class MainApplication extends BaseApplication {
    /**
     * Holds the shared manager taken from ApplicationDelegateManager.instance in
     * attachBaseContext; onCreate reads its context, config and delegates without a null check.
     */
    public ApplicationDelegateManager delegateManager;

    /**
     * Runs before onCreate, while Android is still attaching the base context, so only work that
     * needs nothing from onCreate belongs here.
     */
    @Override
    public final void attachBaseContext(Context context) {
        // Must come first: ContextWrapper methods such as getApplicationInfo pass through to the
        // base context, which is set by this call.
        super.attachBaseContext(context);
        // Install secondary dex files unless the VM already supports multidex
        Log.i("", "");
        if (MultiDexHelper.vmMultidexCapable) {
            Log.i("", "");
        } else {
            // A RuntimeException from getApplicationInfo becomes null, so the install below is
            // skipped and only a log line is written.
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("", "", e);
                applicationInfo = null;
            }
            if (applicationInfo == null) {
                Log.i("", "");
            } else {
                try {
                    // Dex files are taken from the APK at sourceDir, with dataDir passed
                    // alongside. Any failure is rethrown as a RuntimeException, so startup stops
                    // instead of going on without classes from the secondary dex files.
                    MultiDexHelper.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                } catch (Exception e) {
                    Log.e("", "", e);
                    throw new RuntimeException("" + e.getMessage() + "");
                }
                Log.i("", "");
            }
        }
        // Binds a log tag to a class in Logger2; the same call repeats below for each feature's
        // classes after the delegate manager exists.
        Logger2.registerTag(MainPresenter.class, "");
        // The manager's config is read again in onCreate for its eventIndex, so anything passed
        // here that reaches the config affects the event bus setup.
        AppConfig appConfig = new AppConfig(Boolean.FALSE, new DelegateFactory());
        // Double-checked locking: only the first caller builds the manager. If an instance already
        // exists, this appConfig is dropped and the existing manager, with its own config, is
        // used.
        if (ApplicationDelegateManager.instance == null) {
            synchronized (ApplicationDelegateManager.class) {
                if (ApplicationDelegateManager.instance == null) {
                    ApplicationDelegateManager.instance = new ApplicationDelegateManager(this, appConfig);
                }
            }
        }
        // Copied into the field so onCreate can use the manager without touching the static again.
        ApplicationDelegateManager applicationDelegateManager = ApplicationDelegateManager.instance;
        this.delegateManager = applicationDelegateManager;
        Logger2.registerTag(CrashReporter.class, "");
        Logger2.registerTag(BaseActivityTracker.class, "");
        Logger2.registerTag(RemoteConfigHelper.class, "");
        Logger2.registerTag(AppVersionController.class, "");
        Logger2.registerTag(TrackHelper.class, "");
        Logger2.registerTag(BaseFeatureController.class, "");
        Logger2.registerTag(RuntimePermissionGuideActivity.class, "");
        Logger2.registerTag(PermissionController.class, "");
        Logger2.registerTag(PermissionHelper.class, "");
        Logger2.registerTag(AdsManager.class, "");
        Logger2.registerTag(f_2.class, "");
        Logger2.registerTag(FlashButtonConfig.class, "");
        Logger2.registerTag(AdsConfigController.class, "");
        Logger2.registerTag(AdsViewHelper.class, "");
        Logger2.registerTag(TelsaRaController.class, "");
        Logger2.registerTag(TelsaRaConfig.class, "");
        Logger2.registerTag(TelsaRaHelper.class, "");
        Logger2.registerTag(NotificationListenerHelper.class, "");
        Logger2.registerTag(TelsaRaSettingsPresenter.class, "");
        Logger2.registerTag(TelsaRaMainPresenter.class, "");
        Logger2.registerTag(JunkNotificationAdapter.class, "");
        Logger2.registerTag(JunkNotificationDao.class, "");
        Logger2.registerTag(EmptyFolderScanner.class, "");
        Logger2.registerTag(EmptyFolderAdapter.class, "");
        Logger2.registerTag(EmptyFolderMainPresenter.class, "");
        Logger2.registerTag(EmptyFolderHelper.class, "");
        Logger2.registerTag(GameBoostController.class, "");
        Logger2.registerTag(GameAppRepository.class, "");
        Logger2.registerTag(GameAppDao.class, "");
        Logger2.registerTag(GameDbHelper.class, "");
        Logger2.registerTag(AddGamePresenter.class, "");
        Logger2.registerTag(RemoveGamePresenter.class, "");
        Logger2.registerTag(GameAssistantMainPresenter.class, "");
        Logger2.registerTag(GameAppAdapter.class, "");
        Logger2.registerTag(RemoveGameActivity.class, "");
        Logger2.registerTag(AddGameActivity.class, "");
        Logger2.registerTag(MelmeRelController.class, "");
        Logger2.registerTag(MelmeRelConfig.class, "");
        Logger2.registerTag(WhatsAppFileScanner.class, "");
        Logger2.registerTag(FileRecycleBinPresenter.class, "");
        Logger2.registerTag(MelmeRelJunkMessagePresenter.class, "");
        Logger2.registerTag(CleanFileRecycleBinJobIntentService.class, "");
        Logger2.registerTag(RecycledFileAdapter.class, "");
        Logger2.registerTag(JunkMessageAdapter.class, "");
        Logger2.registerTag(FileRecycleBinActivity.class, "");
        Logger2.registerTag(RecycleBinFileDao.class, "");
        Logger2.registerTag(MainPageController.class, "");
        Logger2.registerTag(MainConfigHelper.class, "");
        Logger2.registerTag(EntryPresenter.class, "");
        Logger2.registerTag(AdvancedPresenter.class, "");
        Logger2.registerTag(BrowserHistoryController.class, "");
        Logger2.registerTag(BrowserBookmarkController.class, "");
        Logger2.registerTag(BrowserDownloadController.class, "");
        Logger2.registerTag(WebBrowserTabPresenter.class, "");
        Logger2.registerTag(WebBrowserEditUrlPresenter.class, "");
        Logger2.registerTag(WebBrowserDownloadsPresenter.class, "");
        Logger2.registerTag(BrowserTabAdapter.class, "");
        Logger2.registerTag(AppSizeLoader.class, "");
        Logger2.registerTag(AppListLoader.class, "");
        Logger2.registerTag(AppListAdapter.class, "");
        Logger2.registerTag(AppManagerPresenter.class, "");
        Logger2.registerTag(AppBackupHelper.class, "");
        Logger2.registerTag(CommonController.class, "");
        Logger2.registerTag(StorageHelper.class, "");
        Logger2.registerTag(CommonDialogHelper.class, "");
        Logger2.registerTag(CommonDbHelper.class, "");
        Logger2.registerTag(CommonDao.class, "");
        Logger2.registerTag(CommonJobService.class, "");
        Logger2.registerTag(FeatureConfig.class, "");
        Logger2.registerTag(RangeFormatter.class, "");
        Logger2.registerTag(ConfigHost.class, "");
        Logger2.registerTag(ShortcutUtil.class, "");
        Logger2.registerTag(AppUsageHelper.class, "");
        Logger2.registerTag(CommonViewHelper.class, "");
        Logger2.registerTag(PackageHelper.class, "");
        Logger2.registerTag(CommonReceiverHelper.class, "");
        Logger2.registerTag(TaskResultController.class, "");
        Logger2.registerTag(TaskResultHelper.class, "");
        Logger2.registerTag(InterstitialAdController.class, "");
        Logger2.registerTag(NativeAdController.class, "");
        Logger2.registerTag(AdsCardView.class, "");
        Logger2.registerTag(ResultCardHelper.class, "");
        Logger2.registerTag(NotificationHelper.class, "");
        Logger2.registerTag(RemoteConfigController.class, "");
        Logger2.registerTag(ClipboardController.class, "");
        Logger2.registerTag(ClipboardAdapter.class, "");
        Logger2.registerTag(ClipboardManagerPresenter.class, "");
        Logger2.registerTag(JunkCleanConfig.class, "");
        Logger2.registerTag(CacheJunkScanner.class, "");
        Logger2.registerTag(ResidualJunkScanner.class, "");
        Logger2.registerTag(AdJunkScanner.class, "");
        Logger2.registerTag(ApkJunkScanner.class, "");
        Logger2.registerTag(MemoryJunkScanner.class, "");
        Logger2.registerTag(JunkScanController.class, "");
        Logger2.registerTag(JunkScanHelper.class, "");
        Logger2.registerTag(JunkItemController.class, "");
        Logger2.registerTag(JunkGroupHelper.class, "");
        Logger2.registerTag(JunkItemHelper.class, "");
        Logger2.registerTag(JunkCategoryHelper.class, "");
        Logger2.registerTag(JunkSizeHelper.class, "");
        Logger2.registerTag(PackageNameDao.class, "");
        Logger2.registerTag(JunkRuleDao.class, "");
        Logger2.registerTag(JunkDbHelper.class, "");
        Logger2.registerTag(JunkCleaner.class, "");
        Logger2.registerTag(CleanPackageToNameDBJobIntentService.class, "");
        Logger2.registerTag(JunkCleanDeveloperPresenter.class, "");
        Logger2.registerTag(ScanJunkPresenter.class, "");
        Logger2.registerTag(PrepareScanJunkPresenter.class, "");
        Logger2.registerTag(JunkListAdapter.class, "");
        Logger2.registerTag(VirusScanController.class, "");
        Logger2.registerTag(VirusScanner.class, "");
        Logger2.registerTag(IgnoreListDao.class, "");
        Logger2.registerTag(VirusScanHelper.class, "");
        Logger2.registerTag(AntivirusAppsPresenter.class, "");
        Logger2.registerTag(AntivirusIgnoreListMainPresenter.class, "");
        Logger2.registerTag(AntivirusMainPresenter.class, "");
        Logger2.registerTag(VirusAppAdapter.class, "");
        Logger2.registerTag(DuplicateFileScanner.class, "");
        Logger2.registerTag(DuplicateFileAdapter.class, "");
        Logger2.registerTag(DuplicateFilesMainPresenter.class, "");
        Logger2.registerTag(TrafficController.class, "");
        Logger2.registerTag(TrafficConfig.class, "");
        Logger2.registerTag(NetworkTrafficMainPresenter.class, "");
        Logger2.registerTag(TrafficAppAdapter.class, "");
        Logger2.registerTag(TrafficStatsHelper.class, "");
        Logger2.registerTag(BigFilesConfig.class, "");
        Logger2.registerTag(BigFileScanner.class, "");
        Logger2.registerTag(BigFileScanHelper.class, "");
        Logger2.registerTag(ScanBigFilesPresenter.class, "");
        Logger2.registerTag(SimilarPhotoScanner.class, "");
        Logger2.registerTag(PhotoRecycleBinHelper.class, "");
        Logger2.registerTag(CleanPhotoRecycleBinJobIntentService.class, "");
        Logger2.registerTag(SimilarPhotoMainPresenter.class, "");
        Logger2.registerTag(PhotoRecycleBinPresenter.class, "");
        Logger2.registerTag(FeatureController.class, "");
        Logger2.registerTag(FeatureAdapter.class, "");
        Logger2.registerTag(ToolController.class, "");
        Logger2.registerTag(ToolListAdapter.class, "");
        Logger2.registerTag(ToolItemAdapter.class, "");
        Logger2.registerTag(ToolViewHelper.class, "");
        Logger2.registerTag(ToolHelper.class, "");
        Logger2.registerTag(TaskScheduler.class, "");
        Logger2.registerTag(DelegateRegistry.class, "");
        Logger2.registerTag(SecurityCheckController.class, "");
        Logger2.registerTag(SecurityCheckAdapter.class, "");
        Logger2.registerTag(AppLockController.class, "");
        Logger2.registerTag(AppLockConfig.class, "");
        Logger2.registerTag(LockingScreenController.class, "");
        Logger2.registerTag(LockingScreenView.class, "");
        Logger2.registerTag(FingerprintActivity.class, "");
        Logger2.registerTag(LockingScreenHelper.class, "");
        Logger2.registerTag(LockedAppController.class, "");
        Logger2.registerTag(LockedAppRepository.class, "");
        Logger2.registerTag(BreakInAlertController.class, "");
        Logger2.registerTag(AppLockEngine.class, "");
        Logger2.registerTag(AppLockHelper.class, "");
        Logger2.registerTag(CleanLockedAppDBJobIntentService.class, "");
        Logger2.registerTag(AppLockMonitorService.class, "");
        Logger2.registerTag(ConfigChangeController.class, "");
        Logger2.registerTag(DisguiseLockPresenter.class, "");
        Logger2.registerTag(AppLockListHelper.class, "");
        Logger2.registerTag(LockPatternCellHelper.class, "");
        Logger2.registerTag(PatternLockViewFixed.class, "");
        Logger2.registerTag(AppLockListAdapter.class, "");
        Logger2.registerTag(BreakInAlertAdapter.class, "");
        Logger2.registerTag(AppLockSectionHelper.class, "");
        Logger2.registerTag(PinLockHelper.class, "");
        Logger2.registerTag(ChooseLockPinActivity.class, "");
        Logger2.registerTag(BreakInAlertListActivity.class, "");
        Logger2.registerTag(AddAppLockActivity.class, "");
        Logger2.registerTag(AppLockMainActivity.class, "");
        Logger2.registerTag(InitAppLockActivity.class, "");
        Logger2.registerTag(AppLockActivityHelper.class, "");
        Logger2.registerTag(LockedAppDao.class, "");
        Logger2.registerTag(AppLockConfigHelper.class, "");
        Logger2.registerTag(AppLockDbHelper.class, "");
        Logger2.registerTag(LockedAppLoader.class, "");
        Logger2.registerTag(AppInfoLoader.class, "");
        Logger2.registerTag(AppLockReceiverHelper.class, "");
        Logger2.registerTag(AppLockUtils.class, "");
    }

    /**
     * Reads a locale string from private preferences and hands it to CommonUtils.parseLocale. If
     * the preferences object is null, null is passed instead of a stored value.
     */
    @Override
    public final Locale getLocale(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        return CommonUtils.parseLocale(sharedPreferences != null ? sharedPreferences.getString("", null) : null);
    }

    @Override
    public final void onCreate() {
        // The base class runs its own onCreate before any of the setup below.
        super.onCreate();
        // Dereferenced throughout the method, so attachBaseContext must have set it already.
        ApplicationDelegateManager applicationDelegateManager = this.delegateManager;
        // Debug builds only: the current thread policy is kept and detection of disk reads, disk
        // writes and network access is added. Violations are logged rather than crashing, and the
        // checks cover the rest of this main-thread setup.
        if (RangeFormatter.isDebugBuild()) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(StrictMode.getThreadPolicy()).detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
        }
        // Initialised with the manager's context rather than this, and before ads and trackers are
        // set up.
        AppInitializer.init(applicationDelegateManager.context);
        com.velvotra.core.ActivityTracker.getInstance().register(this);
        appads.AdsSetup.init(this);
        // The clipboard manager keeps the clip history from the app's start while it is on, where
        // Android lets the app read the clipboard.
        if (ae.ClipboardManagerHelper.isSupported() && getSharedPreferences("clipboard_manager", MODE_PRIVATE).getBoolean("clipboard_manager_enabled", true)) {
            // Runs when the helper reports support and the preference is true or was never
            // written, because true is the default passed to getBoolean.
            app.common.manager.AppManager.getInstance(this).dataManager.startMonitoring();
        }
        // Each unlock closes a showing lock screen and may queue the notification reminder.
        UserPresentMonitor.instance = new UserPresentMonitor(this);
        // Registered at runtime for ACTION_USER_PRESENT, so it only receives unlocks while this
        // process is alive.
        registerReceiver(UserPresentMonitor.instance.new UserPresentReceiver(), new IntentFilter(Intent.ACTION_USER_PRESENT));
        // The sync adapter (the virus pattern check) runs for the app's own account, synced automatically.
        android.accounts.Account syncAccount = new android.accounts.Account(getString(fancyoptimizer.clean.security.battery.phonemaster.R.string.app_name), getPackageName());
        // addAccountExplicitly returns false when the account already exists or cannot be added.
        // In that case automatic sync is not switched on again, so it is only set on the first
        // successful add.
        if (android.accounts.AccountManager.get(this).addAccountExplicitly(syncAccount, null, null)) {
            android.content.ContentResolver.setSyncAutomatically(syncAccount, getPackageName() + ".sync", true);
        }
        // Gives the permission guide the slide data built from this Application before any guide
        // screen can open.
        PermissionGuideManager.getInstance().setAppInfo(new FeatureGates.PermissionSlide(this));
        // Crash collection is switched on explicitly only in non-debug builds; debug builds leave
        // it at whatever setting it already has.
        if (!RangeFormatter.isDebugBuild()) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        }
        // The crash handler is set only once. If a handler is already present, the new
        // SwitchDelegate is dropped and an error is logged instead.
        CrashReporter crashReporter = CrashReporter.getInstance();
        SwitchDelegate switchDelegate = new SwitchDelegate(24);
        if (crashReporter.handler == null) {
            crashReporter.handler = switchDelegate;
        } else {
            CrashReporter.logger.error("", null);
        }
        // Install the default event bus with the app's subscriber indexes
        try {
            // Messages for events posted with no subscriber are turned off, so such posts make no
            // log noise.
            EventBusBuilder eventBusOptions = EventBus.builder();
            eventBusOptions.logNoSubscriberMessages(false);
            // The app's generated index is always added; the manager's config index is added only
            // when it is non-null.
            AppEventIndex appEventIndex = new AppEventIndex();
            eventBusOptions.addIndex(appEventIndex);
            SubscriberInfoIndex eventIndex = applicationDelegateManager.config.eventIndex;
            if (eventIndex != null) {
                eventBusOptions.addIndex(eventIndex);
            }
            // throws EventBusException when a default bus is already installed
            eventBusOptions.installDefaultEventBus();
        } catch (EventBusException e) {
            // A second install attempt lands here with just a log, leaving the first default bus
            // in place.
            Log.e("", "", e);
        }
        // Logger2 switches are assigned in sequence below; the values they hold after the last
        // assignment are what later logging uses.
        if (RangeFormatter.isDebugBuild()) {
            Logger2.verbose = true;
        }
        Logger2.tagPrefix = "";
        Logger2.enabled = false;
        Logger2.verbose = false;
        Logger2.stackOffset = 0;
        // enabled is true just before the check, so the LogKit setup below runs on every start.
        Logger2.enabled = true;
        if (Logger2.enabled) {
            LogOptions.Builder builder = new LogOptions.Builder();
            // Integer.MIN_VALUE as the level means no int log level falls below the threshold, so
            // LogKit itself filters nothing by level.
            builder.level = Integer.MIN_VALUE;
            builder.tag = "";
            LogOptions logOptions = builder.build();
            // Output goes to a single console sink.
            LogSink[] sinks = {new ConsoleLogSink()};
            // A repeat setup only triggers a platform warning. The options, printers and logger
            // are still replaced below.
            if (LogKit.initialized) {
                LogPlatform.current.warnReinit();
            }
            LogKit.initialized = true;
            LogKit.options = logOptions;
            PrinterGroup printerGroup = LogKit.printers = new PrinterGroup(sinks);
            // The new logger shares the same options and printer group stored in LogKit's static
            // fields, so both paths print through one PrinterGroup.
            LogKitLogger logKitLogger = new LogKitLogger();
            logKitLogger.options = logOptions;
            logKitLogger.printers = printerGroup;
            LogKit.logger = logKitLogger;
        }
        // The stored debug preference picks level 1 when on and 4 when off, and it is read from
        // the manager's context after the LogKit setup.
        Logger2.setLevel(!AppPreferences.isDebugEnabled(applicationDelegateManager.context) ? 4 : 1);
        // Replaces the manager's static logger, so code that logs through it before this line uses
        // an earlier logger.
        ApplicationDelegateManager.logger = new Logger2("");
        Context context = applicationDelegateManager.context;
        String packageName = context.getPackageName();
        // A non-null cached name skips the lookup below, so only the first call in a process reads
        // files or asks ActivityManager.
        String processName = ScreenUtils.processName;
        // Resolve the current process name once, falling back to ActivityManager
        if (processName == null) {
            BufferedReader bufferedReader = null;
            try {
                try {
                    // Reads a per-process file whose path is built around this process's pid.
                    // ISO_8859_1 maps each byte to exactly one char, so the name is copied byte
                    // for byte.
                    bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("" + Process.myPid() + ""), StandardCharsets.ISO_8859_1));
                    StringBuilder nameBuilder = new StringBuilder();
                    while (true) {
                        // Reading stops at end of stream (-1) or at a 0 byte, which ends a
                        // NUL-terminated name. For example, the bytes a, b, 0 give "ab", and the
                        // reader is closed on this path.
                        int read = bufferedReader.read();
                        if (read > 0) {
                            nameBuilder.append((char) read);
                        } else {
                            String name = nameBuilder.toString();
                            IoUtils.closeQuietly(bufferedReader);
                            processName = name;
                            break;
                        }
                    }
                } catch (IOException e) {
                    // An IOException closes the reader and clears the name, so the ActivityManager
                    // fallback below runs.
                    ScreenUtils.logger.error(null, e);
                    IoUtils.closeQuietly(bufferedReader);
                    processName = null;
                }
                // Also runs when the file was read but held no characters, because an empty string
                // counts as empty here.
                if (TextUtils.isEmpty(processName)) {
                    ScreenUtils.logger.warn("", null);
                    // The service result is checked for null before it is used, so a missing
                    // manager leaves the name as it is.
                    ActivityManager activityManager = (ActivityManager) context.getSystemService("");
                    int myPid = Process.myPid();
                    if (activityManager != null) {
                        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                        if (runningAppProcesses != null) {
                            Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    ActivityManager.RunningAppProcessInfo next = it.next();
                                    // The first entry whose pid matches ours gives the name; if
                                    // none matches, the name stays null or empty.
                                    if (next.pid == myPid) {
                                        processName = next.processName;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }
                // The result is cached whatever it is. A null retries on the next call, but an
                // empty string is kept and never looked up again.
                ScreenUtils.processName = processName;
            } catch (Throwable th2) {
                // Any other Throwable closes the reader before being rethrown, so the stream is
                // not leaked on unexpected failures.
                IoUtils.closeQuietly(bufferedReader);
                throw th2;
            }
        }
        // Delegates run only in the main process. A process named, for example, "pkg:svc" for
        // package "pkg" does not match and skips them, and so does a null name, since equals(null)
        // is false.
        if (packageName.equals(processName)) {
            // loadDelegates fills the delegates list that is iterated right after, so it must come
            // first.
            applicationDelegateManager.loadDelegates();
            Iterator<ApplicationDelegate> it2 = applicationDelegateManager.delegates.iterator();
            while (it2.hasNext()) {
                // Each delegate gets the manager's context cast to Application, so that context
                // must be an Application or the cast throws.
                it2.next().onCreate((Application) applicationDelegateManager.context);
            }
            // Sent once per main-process start, after every delegate's onCreate has returned.
            Analytics.getInstance().sendEvent("", null);
        }
    }
}
