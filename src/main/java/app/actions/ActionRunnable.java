/*
 * Packs many unrelated deferred tasks into one Runnable. The constructor stores a target object
 * and an integer kind, and run switches on kind, casts target to the type that branch expects and
 * does that branch's work. The caller must pair each kind with a target of the matching type,
 * because a mismatch shows up only as a ClassCastException when run executes, not when the object
 * is built. Kinds 0 to 13 only forward the target to a static helper of an imported class; the
 * other kinds work directly on app screens, views, presenters and services. Instances share no
 * state; each carries its own pair.
 */
package app.actions;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import app.ui.LandingAppOpenTimer;
import app.ui.LandingAdListener;
import landing.LandingGuides;

import app.ui.view.SelmeMexView;
import app.ui.view.JunkCleanView;
import app.speedtest.timer.SpeedTestCountdownTimerAlt;
import app.telsara.TelsaRaAnimationListener;
import app.callback.CallbackAdapter2;
import jalrivia.ui.JalriViaPreviewFragment;
import billing.PurchaseTracking;
import logging.Logger2;
import listeners.PrepareScanAdCallback;
import ads.InterstitialAdHelper;
import com.facebook.appevents.h_2;
import com.inmobi.media.ia;
import com.inmobi.media.q1_2;
import com.inmobi.media.w1;
import com.inmobi.media.w5_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.ironsource.bm_2;
import com.ironsource.lifecycle.b_2;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.presenter.MRAIDPresenter;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import fancy.lib.ads.ui.view.NativeAppOpenTopBar;
import fancy.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import fancy.lib.application.ApplicationDelegateManager;
import fancy.lib.appmanager.ui.presenter.AppManagerPresenter;
import fancy.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;
import fancy.lib.junkclean.ui.activity.ScanJunkActivity;
import fancy.lib.main.service.AppNotificationListenerService;
import fancy.lib.main.ui.activity.LandingActivity;
import fancy.lib.main.ui.activity.SamsungNeverSleepGuideActivity;
import fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity;
import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;
import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import fancy.lib.telsara.ui.activity.TelsaRaMainActivity;
import fancy.lib.telsara.ui.view.PermissionEnableGuideView;

import java.util.List;

import intents.IntentSourceTracker;

import types.Category;

// Runs one of several deferred actions on the target, selected by kind.
public final class ActionRunnable implements Runnable {
    /**
     * The value of kind selects the branch in run. Any value outside 0–28 falls to the default
     * branch, which expects a JalriViaPreviewFragment.
     */
    public final int kind;
    /**
     * Typed as Object because each kind expects a different type. run performs the cast, so no
     * type is checked at construction.
     */
    public final Object target;

    /**
     * The argument order is target first, then kind. BooleanActionRunnable and ClickActionListener
     * take kind first instead.
     */
    public ActionRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // A null target gets through every cast. Kinds that then read a field or call a method on
        // it throw NullPointerException.
        switch (kind) {
            case 0:
                // Kinds 0 through 13 pass the cast target straight to one static method of an
                // imported class and do no other work in this switch.
                ia.b((ia) target);
                break;
            case 1:
                q1_2.a((q1_2) target);
                break;
            case 2:
                w1.c((w1) target);
                break;
            case 3:
                w5_2.d((w5_2) target);
                break;
            case 4:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) target);
                break;
            case 5:
                b_2.e((b_2) target);
                break;
            case 6:
                // Notifies the stored upgrade callback with Category.MISC.
                PurchaseTracking.UpgradeCallback callback = (PurchaseTracking.UpgradeCallback) target;
                PurchaseTracking purchaseTracking = PurchaseTracking.instance;
                callback.onUpgrade(Category.MISC);
                break;
            case 7:
                BannerAdLoader.b((bm_2) target);
                break;
            case 8:
                AnalyticsClient.b((VungleThreadPoolExecutor) target);
                break;
            case 9:
                BannerAd$adPlayCallback$1.c((BannerAd) target);
                break;
            case 10:
                BaseFullscreenAd$play$2.c((BaseFullscreenAd) target);
                break;
            case 11:
                NativeAd$adPlayCallback$1.c((NativeAd) target);
                break;
            case 12:
                MRAIDPresenter.f((MRAIDPresenter) target);
                break;
            case 13:
                UnclosedAdDetector.a((UnclosedAdDetector) target);
                break;
            case 14:
                // Moves the top bar from its loading look to its done look. The continue text and
                // next icon become visible and the progress bar is removed from layout with GONE,
                // and only then is finished set to true.
                NativeAppOpenTopBar topBar = (NativeAppOpenTopBar) target;
                topBar.continueText.setVisibility(View.VISIBLE);
                topBar.progressBar.setVisibility(View.GONE);
                topBar.nextIcon.setVisibility(View.VISIBLE);
                topBar.finished = true;
                break;
            case 15:
                PrepareScanVirusActivity prepareScanVirusActivity = (PrepareScanVirusActivity) target;
                Logger2 logger = PrepareScanVirusActivity.logger;
                // The launching intent is tracked before the interstitial is requested under the
                // placement key I_PreScanVirus. A PrepareScanAdCallback built on the same activity
                // is passed to showAd as its callback.
                IntentSourceTracker.track(prepareScanVirusActivity.getIntent());
                InterstitialAdHelper.showAd(prepareScanVirusActivity, "I_PreScanVirus",
                  new PrepareScanAdCallback(prepareScanVirusActivity));
                break;
            case 16:
                ApplicationDelegateManager applicationDelegateManager = (ApplicationDelegateManager) target;
                final Context context = applicationDelegateManager.context;
                // Checks whether the app's notification listener service is among the running
                // services. If it is not, the component is toggled so the system binds it again.
                final ComponentName notificationListener = new ComponentName(context, AppNotificationListenerService.class);
                final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // If the activity manager is unavailable, the branch does nothing and the listener
                // is not toggled.
                if (am != null) {
                    // Integer.MAX_VALUE asks for every running service the platform will report,
                    // so a size cap cannot hide the listener.
                    final List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
                    // Set to true when the listener is found; the loop stops at the first match.
                    boolean executed = false;
                    if (services != null) {
                        for (ActivityManager.RunningServiceInfo rs : services) {
                            if (rs.service.equals(notificationListener)) {
                                ApplicationDelegateManager.logger.debug("Notification listener service is already running");
                                executed = true;
                                break;
                            }
                        }
                    }
                    if (!executed) {
                        ApplicationDelegateManager.logger.warn("Notification listener service is granted but not running, toggle it to activate.", null);
                        // Disabling and re-enabling the component makes the system rebind the listener.
                        final ComponentName componentName = new ComponentName(context, AppNotificationListenerService.class);
                        final PackageManager pm = context.getPackageManager();
                        // DONT_KILL_APP keeps the app process alive while its own component is
                        // switched off and on. The disable has to come first, or the component
                        // would be left disabled.
                        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    }
                }
                break;
            case 17:
                AppManagerPresenter.BackupTaskListener syncListener = (AppManagerPresenter.BackupTaskListener) target;
                // Reloads the app list through the presenter held by the backup task listener.
                syncListener.presenter.loadApps();
                break;
            case 18:
                CleanEmptyFolderActivity.CleanAnimatorListener folderActivity = (CleanEmptyFolderActivity.CleanAnimatorListener) target;
                CleanEmptyFolderActivity outer = folderActivity.outer;
                // resultShown is cleared before anything is deferred. The CallbackAdapter2 with
                // code 17 is queued to run on resume, and it is not queued at all when the
                // activity is finishing.
                outer.resultShown = false;
                if (!outer.isFinishing()) {
                    outer.runOnResume(new CallbackAdapter2(folderActivity, 17)::onComplete);
                }
                break;
            case 19:
                ScanJunkActivity scanJunkActivity = (ScanJunkActivity) target;
                Logger2 junkLogger = ScanJunkActivity.LOG;
                scanJunkActivity.setScanState(3);
                break;
            case 20:
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) target;
                int guideIndex = LandingGuides.SamsungGuide.index;
                // Starts the never-sleep guide activity from the target, which must be a
                // FragmentActivity.
                activity.startActivity(new Intent(activity, SamsungNeverSleepGuideActivity.class));
                break;
            case 21:
                LandingAppOpenTimer appOpenTimer = (LandingAppOpenTimer) target;
                int defaultValue = LandingAppOpenTimer.DEFAULT_VALUE;

                // Loads and shows an app-open ad for the landing activity's launch scene, but only
                // when the ads manager has both a config and an app-open loader. If either is
                // missing, onAdDone is called at once, so the listener still receives a completion
                // call.
                com.velvotra.core.AdsManager adsManager = com.velvotra.core.AdsManager.getInstance();
                LandingActivity activty = appOpenTimer.activity;
                String launchScene = activty.launchScene;
                LandingAdListener adListener = new LandingAdListener(appOpenTimer);

                if (adsManager.config != null) {
                    com.velvotra.core.AdsManager.InterstitialAdLoader appOpenAdLoader = adsManager.appOpenLoader;
                    if (appOpenAdLoader != null) {
                        appOpenAdLoader.loadAndShow(activty, launchScene, adListener);
                        // This break skips the fallback onAdDone call below, so completion depends
                        // on what loadAndShow does with adListener.
                        break;
                    }
                }
                adListener.onAdDone();
                break;
            case 22:
                MiscInfoDebugActivity debugActivity = (MiscInfoDebugActivity) target;
                // Shows the stored advertising ID as the comment text of its debug list item.
                debugActivity.advertisingIdItem.setComment(debugActivity.advertisingId);
                break;
            case 23:
                NetworkSpeedTestMainActivity testMainActivity = (NetworkSpeedTestMainActivity) target;
                // INVISIBLE hides the gauge but keeps its layout space while the animation
                // container is shown. The error text replaces the location row only when the
                // presenter is not in selection mode.
                testMainActivity.gaugeView.setVisibility(View.INVISIBLE);
                testMainActivity.lottieContainer.setVisibility(View.VISIBLE);
                if (!((speedtestcontract.SpeedTestPresenter) testMainActivity.presenterHolder.getPresenter()).isSelectionMode()) {
                    testMainActivity.errorText.setVisibility(View.VISIBLE);
                    testMainActivity.locationContainer.setVisibility(View.GONE);
                }
                break;
            case 24:
                ((speedtestcontract.SpeedTestView) target).showUploadStarted();
                break;
            case 25:
                SpeedTestCountdownTimerAlt timerAlt = (SpeedTestCountdownTimerAlt) target;
                NetworkSpeedTestPresenter presenter = timerAlt.presenter;
                speedtestcontract.SpeedTestView junkCleanView = (speedtestcontract.SpeedTestView) presenter.view;
                // The presenter's view may be null. In that case the upload speed is not pushed
                // anywhere.
                if (junkCleanView != null) {
                    junkCleanView.showUploadSpeed(presenter.speedTestManager.uploadSpeed);
                }
                break;
            case 26:
                TelsaRaMainActivity telsaRaMainActivity = (TelsaRaMainActivity) target;
                Logger2 cleanLogger = TelsaRaMainActivity.LOG6;
                telsaRaMainActivity.runOnUiThread(new h_2(3));
                break;
            case 27:
                TelsaRaAnimationListener cleanAnimationListener = (TelsaRaAnimationListener) target;
                TelsaRaMainActivity telsaRaActivity = cleanAnimationListener.activity;
                // Follows the same pattern as kind 18: the flag is cleared first, then a
                // CallbackAdapter2 with code 22 is deferred until resume unless the activity is
                // finishing.
                telsaRaActivity.graffitiShown = false;
                if (!telsaRaActivity.isFinishing()) {
                    telsaRaActivity.runOnResume(new CallbackAdapter2(cleanAnimationListener, 22)::onComplete);
                }
                break;
            case 28:
                PermissionEnableGuideView.GuideAnimatorListener listener = (PermissionEnableGuideView.GuideAnimatorListener) target;
                int mode = PermissionEnableGuideView.GuideAnimatorListener.DEFAULT_MODE;
                PermissionEnableGuideView outer2 = listener.outer;
                int i = PermissionEnableGuideView.DEFAULT_STATE;
                // Restarts the guide animation on the outer view that owns this listener.
                outer2.startGuideAnimation();
                break;
            default:
                // Every kind outside 0 to 28 lands here. A hidden fragment returns early and keeps
                // its loading state. Otherwise the loading view is removed, and the quality slider
                // and gallery become interactive again.
                JalriViaPreviewFragment previewFragment = (JalriViaPreviewFragment) target;
                int defaultFlag = JalriViaPreviewFragment.DEFAULT_FLAG;
                if (previewFragment.isHidden()) {
                    return;
                }
                previewFragment.loadingView.setVisibility(View.GONE);
                previewFragment.qualitySeekBar.setEnabled(true);
                previewFragment.galleryView.setIsInteractive(true);
                break;
        }
    }
}
