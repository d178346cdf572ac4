/*
 * Decides, for each foreground activity that ForegroundAppDetector reports, whether to show, skip
 * or dismiss the locking screen. The constructor makes this manager the detector's filter, so the
 * detector can call handleTopActivity. That method reads the package sets in the shared
 * LockWhitelist and consults DelayLockController's per-package attempt records. It posts show and
 * dismiss work through EventBus to the LockingScreenController held in lockingScreenHost. State
 * that carries over between reports lives in latestActivePackage, skipNextLock,
 * pendingUnlockPackage and lastLockTime. lockingScreenHost must be a LockingScreenController
 * before reports arrive, because it is cast and dereferenced.
 */
package applock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import app.util.CommonUtils;
import common.EventBus;
import logging.Logger2;

import fancy.lib.application.ApplicationDelegateManager;
import fancy.lib.applock.business.lockingscreen.LockingScreenController;

import app.foreground.ForegroundAppDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import fancy.lib.applock.business.lockingscreen.LockingScreenView;
import fancy.lib.applock.business.lockingscreen.ShowLockingScreenTask;
import logging.LogHelper;
import app.lock.view.ToastParams;
import app.lock.view.ShowLockToastTask;

public final class AppLockManager implements ForegroundAppDetector.TaskFilter {
    public static final Logger2 logger = Logger2.createLogger(AppLockManager.class);
    @SuppressLint("StaticFieldLeak")
    public static AppLockManager instance;
    public final Context appContext;
    public final ForegroundAppDetector lockMonitor;
    public final LockWhitelist whitelist;
    public final DelayLockController delayLockController;
    public LockingScreenHost lockingScreenHost;
    /**
     * Package of the last report that reached the lock decision or used a one-shot pass. It is
     * null until then, which keeps the first report from posting a dismissal.
     */
    public volatile String latestActivePackage;
    /**
     * elapsedRealtime of the last lock. Starting at 0 lets the first lock pass the 1000 ms gate
     * once the device has been up for over a second.
     */
    public long lastLockTime = 0;
    public boolean delayLockEnabled = false;
    public boolean reLockEnabled = false;
    public boolean disguiseLockEnabled = false;
    /**
     * Set when a report is not locked and cleared by showLockingScreen. While it is set, staying
     * in the same package does not lock again, and leaving it posts no dismissal.
     */
    public volatile boolean skipNextLock = false;
    /**
     * A one-shot pass: when the next checked package equals this value, it is let through unlocked
     * and the value is cleared.
     */
    public volatile String pendingUnlockPackage = "";
    /**
     * refreshMonitor acts only when this is 1 or 3.
     */
    public int lockState = 0;
    
    public AppLockManager(Context context) {
        appContext = context.getApplicationContext();
        // Creates the shared detector under a lock on its class if none exists yet. Assigning
        // filter afterwards means the most recently built manager receives its reports.
        if (ForegroundAppDetector.instance == null) {
            synchronized (ForegroundAppDetector.class) {
                if (ForegroundAppDetector.instance == null) {
                    ForegroundAppDetector.instance = new ForegroundAppDetector(context);
                }
            }
        }
        lockMonitor = ForegroundAppDetector.instance;
        lockMonitor.filter = this;
        whitelist = LockWhitelist.getInstance();
        delayLockController = new DelayLockController();
        delayLockController.attemptCounts = new ConcurrentHashMap();
        delayLockController.config = new LockConfig();
        // This is the same singleton as the manager's own whitelist, so setLockedApps changes what
        // markLocked and the delay checks see.
        delayLockController.whitelist = LockWhitelist.getInstance();
        // The hint posts a ShowLockToastTask carrying the screen's lockToast. lockingScreenHost is
        // read when the hint fires, not during construction, so it may be set later.
        delayLockController.lockManager = new DelayLockController.LockHintListener() {
            @Override
            public void showReLockingHints() {
                logger.debug("showReLockingHints");
                ToastParams lockToast = ((LockingScreenController) lockingScreenHost).lockToast;
                EventBus.post(new ShowLockToastTask(lockToast));
            }
        };
    }

    /**
     * Disguise mode counts as something to lock even with an empty list, because handleTopActivity
     * then locks the packages in trustedInstallers.
     */
    public final boolean hasLockedApps() {
        return !CommonUtils.isNullOrEmptyCollection(whitelist.lockedPackages) || disguiseLockEnabled;
    }

    public final void refreshMonitor() {
        // In any other lockState the scheduler is left as it is.
        if (lockState == 3 || lockState == 1) {
            boolean hasLockedApps = hasLockedApps();
            ForegroundAppDetector fg = lockMonitor;
            if (hasLockedApps) {
                logger.debug("onDataChanged, has something to lock, start monitor");
                fg.startScheduler();
            } else {
                logger.debug("onDataChanged, has nothing to lock, stop monitor");
                fg.stopScheduler();
            }
        }
    }
    
    /**
     * A null list clears every locked package. When delay mode is on and records already exist,
     * each locked package gets a fresh record with count 0, so attempt counts restart for the new
     * set. The monitor is then started or stopped to match.
     */
    public final void setLockedApps(ArrayList packages) {
        whitelist.lockedPackages.clear();
        if (packages != null) {
            whitelist.lockedPackages.addAll(packages);
        }
        
        DelayLockController delayLockController = this.delayLockController;
        if (delayLockController.config.delayEnabled) {
            ConcurrentHashMap concurrentHashMap = delayLockController.attemptCounts;
            if (!CommonUtils.isNullOrEmptyMap(concurrentHashMap)) {
                LockWhitelist controllerWhitelist = delayLockController.whitelist;
                if (!CommonUtils.isNullOrEmptyCollection(controllerWhitelist.lockedPackages)) {
                    Iterator it = controllerWhitelist.lockedPackages.iterator();
                    while (it.hasNext()) {
                        concurrentHashMap.put((String) it.next(), new DelayLockController.AttemptRecord());
                    }
                }
            }
        }
        refreshMonitor();
    }
    
    public final void showLockingScreen(String topPackageName, boolean reLockFlag) {
        LockingScreenController screen = (LockingScreenController) lockingScreenHost;
        Logger2 screenLogger = LockingScreenController.logger;
        StringBuilder append = new StringBuilder();
        append.append("==> showLockingScreen, packageName: ");
        append.append(topPackageName);
        append.append(", isDisguiseLockModeEnabled: ");
        append.append(reLockFlag);
        screenLogger.debug(append.toString());
        EventBus.post(new ShowLockingScreenTask(screen, topPackageName, reLockFlag));
        // Clearing skipNextLock lets a later report for a different package post a dismissal of
        // this screen.
        skipNextLock = false;
    }
    
    /**
     * Returns false for an empty package name or while the locking screen is up, and true on every
     * other path, whether or not it locked. Checks run in order: packages to ignore, dismissal of
     * a screen left behind for another app, the one-shot pass, the same-app skip, then the lock
     * decision.
     */
    public final boolean handleTopActivity(ForegroundAppDetector.RunningInfo runningInfo) {
        if (TextUtils.isEmpty((String) runningInfo.packageName)) {
            return false;
        }
        
        String topPackageName = (String) runningInfo.packageName;
        String topPackageReferrer = (String) runningInfo.referrerPackageName;
        logger.debug("topPackageName: " + topPackageName);
        LogHelper.appendAndLog(new StringBuilder("latestActivePackage: "), latestActivePackage, logger);
        
        // Leave pages opened from Settings alone while Settings itself is locked.
        if (topPackageReferrer != null
                && topPackageReferrer.equals("com.android.settings")
                && !topPackageName.equals("com.android.settings")) {
            CopyOnWriteArraySet lockedPackages = whitelist.lockedPackages;
            if (!CommonUtils.isNullOrEmptyCollection(lockedPackages) && lockedPackages.contains("com.android.settings")) {
                return true;
            }
        }
        
        // Activities opened from this app itself are ignored.
        if (topPackageReferrer != null && topPackageReferrer.equalsIgnoreCase(appContext.getPackageName())) {
            return true;
        }

        // These early returns leave latestActivePackage and skipNextLock untouched. After a system
        // window, the next app is therefore compared with the app shown before it.
        if (whitelist.systemWhitelist.contains(topPackageName)) {
            return true;
        }
        
        String runningActivityName = (String) runningInfo.activityName;
        // This app's own locking and fingerprint activities are ignored, so the locking screen
        // never locks itself.
        if (ApplicationDelegateManager.instance.appInfo.packageName.equals(topPackageName)
                && whitelist.lockingActivities.contains(runningActivityName)) {
            return true;
        }
        
        // When a different package comes up and skipNextLock is not set, a dismissal is posted.
        // The runnable checks lockingScreen when it runs and sets it to null, so a later show
        // starts from no screen.
        if (!topPackageName.equals(latestActivePackage) && !skipNextLock && latestActivePackage != null) {
            logger.debug("dismissLockingScreen");
            EventBus.post(new Runnable() {
                @Override
                public final void run() {
                    logger.debug("ui do dismissLockingScreen");
                    LockingScreenController screen = (LockingScreenController) lockingScreenHost;
                    LockingScreenController.logger.debug("==> dismissLockingScreen, lockedPackageName: "
                            + latestActivePackage + ", newPackageName: " + topPackageName);
                    LockingScreenView lockingScreen = screen.lockingScreen;
                    if (lockingScreen != null) {
                        if (lockingScreen.isShowing()) {
                            screen.lockingScreen.dismiss();
                        }
                        screen.lockingScreen = null;
                    }
                }
            });
        }
        
        LockingScreenView lockingScreen = ((LockingScreenController) lockingScreenHost).lockingScreen;
        // While the screen is up, nothing below runs, and latestActivePackage keeps the locked
        // package.
        if (lockingScreen != null && lockingScreen.isShowing()) {
            logger.debug("isLockingScreenShowing");
            return false;
        }
        
        // Example: with pendingUnlockPackage "a", a report for "a" clears it and passes. A report
        // for "b" falls through instead, and the clear below drops the pass.
        if (!TextUtils.isEmpty(pendingUnlockPackage)) {
            boolean topPackageNameIsUnlockedApp = pendingUnlockPackage.equals(topPackageName);
            if (topPackageNameIsUnlockedApp) {
                pendingUnlockPackage = "";
                latestActivePackage = topPackageName;
                return true;
            }
        }
        
        boolean topPackageNameIsLatestActive = topPackageName.equals(latestActivePackage);
        // Staying in a package that was not locked, or that was let through, does not lock it
        // again.
        if (topPackageNameIsLatestActive && skipNextLock) {
            return true;
        }
        
        pendingUnlockPackage = "";
        
        // elapsedRealtime counts from boot and includes deep sleep.
        long uptimeMillis = SystemClock.elapsedRealtime();
        
        CopyOnWriteArraySet lockedPackages = whitelist.lockedPackages;
        boolean isPackageInLockedPackages = !CommonUtils.isNullOrEmptyCollection(lockedPackages) && lockedPackages.contains(topPackageName);
        
        if (disguiseLockEnabled && whitelist.trustedInstallers.contains(topPackageName)) {
            isPackageInLockedPackages = true;
        }
        
        if (isPackageInLockedPackages) {
            
            // Locks at most once per 1000 ms, and a reading below lastLockTime also passes.
            // Example: with lastLockTime 5000 and now 5800, the gap is 800, so no screen is shown
            // and skipNextLock is set; at 6200 the gap is 1200 and it locks.
            if (uptimeMillis - lastLockTime > 1000 || uptimeMillis < lastLockTime) {
                logger.debug("==> lockAppAndChangePackageUnlockedState");
                lastLockTime = uptimeMillis;
                boolean showReLockHints = false;
                
                CopyOnWriteArraySet reLockPackages = whitelist.reLockPackages;
                // This flag becomes the second argument of showLockingScreen.
                if (reLockEnabled && !CommonUtils.isNullOrEmptyCollection(reLockPackages) && reLockPackages.contains(topPackageName)) {
                    showReLockHints = true;
                }
                
                if (delayLockEnabled) {
                    DelayLockController delayLockController = this.delayLockController;
                    // Installer packages skip the attempt records and always get the screen.
                    if (!delayLockController.whitelist.packageInstallers.contains(topPackageName)) {
                        boolean needToShowLockingScreen = false;
                        
                        ConcurrentHashMap concurrentHashMap = delayLockController.attemptCounts;
                        DelayLockController.AttemptRecord attemptRecord = (DelayLockController.AttemptRecord) concurrentHashMap.get(topPackageName);
                        // Records come from markLocked or setLockedApps. Each lock attempt here
                        // raises the count, and maybeShowReLockHints fires only when the count
                        // reaches exactly 1.
                        if (attemptRecord != null) {
                            attemptRecord.count += 1;
                        }
                        
                        LockConfig config = delayLockController.config;
                        
                        // With delayEnabled, the screen is shown only while no package has a
                        // record, so a single record holds back locking for every package.
                        // Otherwise only packages without their own record are shown. Example:
                        // markLocked("a") in non-delay mode adds a record with count 0; the next
                        // lock of "a" raises it to 1, skips the screen and may show the hint.
                        if (config.delayEnabled) {
                            needToShowLockingScreen = CommonUtils.isNullOrEmptyMap(concurrentHashMap);
                            delayLockController.maybeShowReLockHints(attemptRecord);
                        } else {
                            if (CommonUtils.isNullOrEmptyMap(concurrentHashMap)) {
                                needToShowLockingScreen = true;
                            } else if (!concurrentHashMap.containsKey(topPackageName)) {
                                needToShowLockingScreen = true;
                            }
                            
                            delayLockController.maybeShowReLockHints(attemptRecord);
                        }
                        
                        // When the screen is held back, skipNextLock keeps its previous value.
                        if (!needToShowLockingScreen) {
                            logger.debug("DelayLockController do not show locking screen, topPackageName: " + topPackageName);
                        } else {
                            showLockingScreen(topPackageName, showReLockHints);
                        }
                    } else {
                        showLockingScreen(topPackageName, showReLockHints);
                    }
                } else {
                    showLockingScreen(topPackageName, showReLockHints);
                }
            } else {
                skipNextLock = true;
            }
        } else {
            // Unlocked packages set skipNextLock, so returning to them skips the lock check and
            // leaving them posts no dismissal.
            skipNextLock = true;
        }
        
        // Recorded on every path that reaches the lock decision, whether it locked or not.
        latestActivePackage = topPackageName;
        
        return true;
    }
    
    // region class definition
    public interface LockingScreenHost {}
    
    /**
     * Both flags start false and are read by DelayLockController: showHints gates the re-lock
     * hint, and delayEnabled selects how attempt records are applied.
     */
    public static final class LockConfig {
        public boolean showHints = false;
        public boolean delayEnabled = false;
    }
    // endregion
    
}
