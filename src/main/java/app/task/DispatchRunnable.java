/*
 * Runs one of twenty-nine deferred jobs, picked by the integer captured at construction and
 * applied to a captured target and argument. Each case casts both objects to the types it expects,
 * so a caller must pair each action code with matching objects, or run throws ClassCastException.
 * Several cases do blocking work, such as decoding a file or deleting database rows, on whatever
 * thread calls run. They then hand the result back through a Handler: the main looper for the
 * bitmap case, and the presenter's own handler for the browser, recycle-bin and video cases.
 */
package app.task;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.actions.ActionRunnable;
import app.actions.TaskRunnable;

import admodel.AdEventType;
import ads.AdType;

import adsdebug.AdsDebugManager;

import appdiary.YearlyAppUsageView;

import bidding.BidTokenInfo;

import billing.BillingStateManager;
import billing.PurchaseRepository;

import browser.db.BrowserDatabase;
import browser.data.DesktopModeManager;

import browsermodel.DownloadItem;
import browser.model.TabItem;

import common.AppContext;
import common.AppExecutors;
import logging.Logger2;

import videomodel.CompressPreviewItem;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.perf.metrics.Trace;
import com.ironsource.el_2;
import com.ironsource.kr_2;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.ou_2;
import com.ironsource.ox_2;
import com.ironsource.qr_2;
import com.ironsource.rx_2;
import com.ironsource.ul_2;
import com.ironsource.vl_2;
import com.ironsource.xw_2;
import com.ironsource.yr_2;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.unity3d.mediation.LevelPlayInitListener;
import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.platform.AndroidPlatform;

import database.DatabaseOpenHelper;

import events.EventDispatcher;

import fancy.lib.appdiary.ui.presenter.YearlyAppUsagePresenter;
import fancy.lib.main.ui.activity.LandingActivity;
import fancy.lib.telsara.model.JunkNotificationInfo;
import fancy.lib.telsara.ui.presenter.TelsaRaMainPresenter;
import fancy.lib.permissionmanager.ui.persenter.PermissionManagerLabelPresenter;
import fancy.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;
import fancy.lib.oblebex.model.BookmarkInfo;
import fancy.lib.oblebex.ui.presenter.WebBrowserBookmarkPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserDownloadsPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserPresenter;
import fancy.lib.videocompress.ui.presenter.VideoCompressingPresenter;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import billing.BillingException;

import imageload.BitmapCallback;

import java.util.List;
import java.util.Locale;

import app.ui.LandingAppOpenTimer;

import launch.ActivityRunnable;

import cleanconfig.NotificationCleanConfigManager;

import notificationevents.JunkNotificationsChangedEvent;

import permission.vendor.HuaweiPermissionUtil;
import permission.vendor.SamsungPermissionUtil;

import ou.PermissionManagerLabelView;

import platform.PlatformCallback;

import recyclebin.RecycleProgressListener;

import results.ResultRunnable;

import usagestats.YearlyUsageData;

import utils.ScreenUtils;
import services.ServiceBase;
import service.ServiceLauncher;

import widget.WidgetUpdaters;

import contract.WifiWhiteListView;

import wifimodel.WifiWhiteListItem;

/**
 * Runs one of several deferred actions, chosen by {@code action}, on the two captured objects.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the switch case in run. Codes 0 to 28 have their own cases, and any other value
     * falls to the default branch.
     */
    public final int action;
    /**
     * First object for the chosen case, usually the receiver (a presenter, manager, context or
     * callback). Its expected type depends entirely on action.
     */
    public final Object target;
    /**
     * Second object for the chosen case, usually the data or callee. It may legally be null only
     * where the case tests for it, as the Intent in case 9 does.
     */
    public final Object argument;

    public DispatchRunnable(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Used only by case 18, and stays false unless that case's delete removes at least one
        // row.
        boolean deleted = false;
        switch (this.action) {
            case 0:
                // Cases 0 to 4 each only pass target and argument on to a static helper and
                // return, doing no work of their own.
                LevelPlayNativeAd.c((LevelPlayNativeAd) this.target, (AdInfo) this.argument);
                return;
            case 1:
                ou_2.b((ou_2) this.target, (TestSuiteActivity) this.argument);
                return;
            case 2:
                ul_2.b((LevelPlayInitListener) this.target, (el_2) this.argument);
                return;
            case 3:
                vl_2.c((vl_2) this.target, (Runnable) this.argument);
                return;
            case 4:
                qr_2 sourceObject = (qr_2) this.target;
                yr_2.d((kr_2) this.argument, sourceObject);
                return;
            case 5:
                String path = (String) this.target;
                BitmapCallback bitmapCallback = (BitmapCallback) this.argument;
                // decodeFile returns null when the path is missing or unreadable, or when the file
                // is not a decodable image. That null chooses the failure branch below.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    // Success hands the callback and the decoded bitmap to the main looper, so the
                    // callback runs on the UI thread whatever thread ran the decode.
                    new Handler(Looper.getMainLooper()).post(new rx_2(2, bitmapCallback, bitmap));
                    return;
                } else {
                    // Failure also goes through the main looper, so the callback sees both
                    // outcomes on the same thread.
                    new Handler(Looper.getMainLooper()).post(new xw_2(bitmapCallback, 6));
                    return;
                }
            case 6:
                Context context = (Context) this.target;
                // Launches the captured Intent from the captured Context. If that Context is not
                // an Activity, the Intent must carry FLAG_ACTIVITY_NEW_TASK or startActivity
                // throws.
                context.startActivity((Intent) this.argument);
                return;
            case 7:
                HuaweiPermissionUtil huaweiPermissionUtil = (HuaweiPermissionUtil) this.target;
                // Opens the vendor settings screen first, then shows the guide dialog over the
                // same Activity. The argument must therefore be an Activity here.
                huaweiPermissionUtil.openSettings((Activity) this.argument);
                CommonGuideDialogActivity.showGuide(21, (Activity) this.argument);
                return;
            case 8:
                Logger2 samsungLogger = SamsungPermissionUtil.logger;
                try {
                    // Checks the two vendor packages in order, and the first one installed wins.
                    // If neither is installed, only an error is logged and no screen opens.
                    if (ScreenUtils.isAppInstalled(AppContext.context, "com.samsung.android.lool")) {
                        Intent intent = new Intent("com.samsung.android.sm.ACTION_BATTERY");
                        // Names the component explicitly, so the Intent reaches only that
                        // package's battery activity. If the activity is absent, startActivity
                        // throws and the catch below logs it.
                        intent.setClassName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity");
                        ((Activity) this.argument).startActivity(intent);
                    } else if (ScreenUtils.isAppInstalled(AppContext.context, "com.samsung.android.sm")) {
                        Intent intent2 = new Intent("com.samsung.android.sm.ACTION_APPLOCKING_VIEW");
                        intent2.setClassName("com.samsung.android.sm", "com.samsung.android.sm.ui.battery.BatteryActivity");
                        ((Activity) this.argument).startActivity(intent2);
                    } else {
                        samsungLogger.error("Unknown Samsung,can not know how to open BatteryManager", null);
                    }
                } catch (Exception e) {
                    samsungLogger.error("SamsungPermissionUtil open BatteryManager failed", e);
                }
                // Runs whether or not a settings screen opened, posted to the main looper 200 ms
                // later.
                new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable((Activity) this.argument, 1), 200L);
                return;
            case 9:
                ServiceBase serviceBase = (ServiceBase) this.target;
                Intent intent = (Intent) this.argument;
                // A null Intent, an Intent without the token extra, or an extra whose string value
                // is null all end the case without touching any callback.
                if (intent != null && intent.hasExtra("fgs:start_token")) {
                    String token = intent.getStringExtra("fgs:start_token");
                    if (token != null) {
                        // remove both looks up the callback and unregisters it. A second delivery
                        // of the same token therefore finds null, so onStarted fires at most once
                        // per token.
                        ServiceLauncher.ServiceEntry.StartCallback startCallback = (ServiceLauncher.ServiceEntry.StartCallback) ServiceLauncher.entryOf(serviceBase).pendingCallbacks.remove(token);
                        Logger2 launcherLogger = ServiceLauncher.logger;
                        launcherLogger.debug("==> handleStartToken, token: " + token + ", callback: " + startCallback);
                        if (startCallback != null) {
                            // A token with no pending callback is only logged, so an unknown or
                            // already-used token is harmless.
                            startCallback.onStarted();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 10:
                BillingStateManager billingStateManager = (BillingStateManager) this.target;
                Context context2 = (Context) this.argument;
                // The static reset runs before refresh, so refresh starts from the reset state
                // rather than from values left by an earlier refresh.
                BillingStateManager.reset(context2);
                billingStateManager.refresh(1, context2);
                return;
            case 11:
                PurchaseRepository.Callback purchaseCallback = (PurchaseRepository.Callback) this.target;
                BillingException billingException = (BillingException) this.argument;
                // Only forwards the exception to the callback, on the thread that runs this case.
                purchaseCallback.onError(billingException);
                return;
            case 12:
                // Cases 12 to 14 only pass the pair on to static helpers of the ad and platform
                // classes.
                NativeAd$adPlayCallback$1.b((NativeAd) this.target, (VungleError) this.argument);
                return;
            case 13:
                VungleInternal.a((BidTokenCallback) this.target, (BidTokenInfo) this.argument);
                return;
            case 14:
                AndroidPlatform.b((AndroidPlatform) this.target, (PlatformCallback) this.argument);
                return;
            case 15:
                YearlyAppUsagePresenter yearlyAppUsagePresenter = (YearlyAppUsagePresenter) this.target;
                YearlyUsageData yearlyUsageData = (YearlyUsageData) this.argument;
                YearlyAppUsageView yearlyAppUsageView = (YearlyAppUsageView) yearlyAppUsagePresenter.view;
                // The presenter's view is null once detached. The data is then dropped, not
                // queued, so a late result never reaches a view that is gone.
                if (yearlyAppUsageView != null) {
                    yearlyAppUsageView.showYearlyUsage(yearlyUsageData);
                    return;
                }
                return;
            case 16:
                AdsDebugManager.AdEventListener adEventListener = (AdsDebugManager.AdEventListener) this.target;
                AdEventType adEventType = (AdEventType) this.argument;
                Context context3 = adEventListener.adsManager.context;
                Locale locale = Locale.US;
                Object[] objArr = new Object[5];
                AdType adType = adEventType.adType;
                // Maps the ad format to a short tag, and any type not listed gives "UN". For
                // example, AdType.RewardedInterstitial gives "RI", so the toast starts "[RI]".
                objArr[0] = adType == AdType.Interstitial ? "I" : adType == AdType.Rewarded ? "R" : adType == AdType.Banner ? "B" : adType == AdType.Native ? "N" : adType == AdType.AppOpen ? "O" : adType == AdType.RewardedInterstitial ? "RI" : "UN";
                objArr[1] = adEventType.adUnitId;
                objArr[2] = adEventType.networkName;
                // Only a currency code equal to "USD", in any letter case, becomes a dollar sign.
                // Any other code is printed as-is before the number, so "EUR" with revenue 0.5
                // shows "EUR0.500".
                objArr[3] = "USD".equalsIgnoreCase(adEventType.currency) ? "$" : adEventType.currency;
                objArr[4] = adEventType.revenue;
                // Locale.US keeps the decimal point a dot whatever the device locale. revenue must
                // be a boxed Float or Double, or %.3f throws IllegalFormatConversionException.
                // Example: Interstitial, revenue 0.01234 in "usd" gives "[I] unit, network,
                // $0.012".
                Toast.makeText(context3, String.format(locale, "[%s] %s, %s, %s%.3f", objArr), Toast.LENGTH_SHORT).show();
                return;
            case 17:
                LandingAppOpenTimer landingAppOpenTimer = (LandingAppOpenTimer) this.target;
                Trace trace = (Trace) this.argument;
                LandingActivity landingActivity = landingAppOpenTimer.activity;
                // A finishing activity ends the case early, before the trace is tagged or stopped
                // and before the progress animation starts.
                if (landingActivity.isFinishing()) {
                    return;
                }
                // The attribute is added before stop, because attributes set on a trace after it
                // stops are not recorded.
                trace.putAttribute("Format", "AppOpen");
                trace.stop();
                // Animates the bar to 100 over 100 ms, then runs the follow-up action built from
                // the timer.
                landingActivity.progressBar.animateProgress(100.0f, 100L, new ActionRunnable(landingAppOpenTimer, 21));
                return;
            case 18:
                TelsaRaMainPresenter telsaRaMainPresenter = (TelsaRaMainPresenter) this.target;
                JunkNotificationInfo junkNotificationInfo = (JunkNotificationInfo) this.argument;
                NotificationCleanConfigManager telsaRaConfigManager = telsaRaMainPresenter.cleanManager;
                Logger2 cleanLogger = NotificationCleanConfigManager.logger;
                int notificationUid = junkNotificationInfo.uid;
                cleanLogger.debug("==> clean junk notification: " + notificationUid);
                int deleteUid = junkNotificationInfo.uid;
                // Deletes rows whose notification_id equals the uid as text. delete returns the
                // row count, so a uid with no rows leaves deleted false.
                if (((DatabaseOpenHelper) telsaRaConfigManager.database.dbHelper).getReadableDatabase().delete("notification_manage", "notification_id=? ", new String[]{String.valueOf(deleteUid)}) > 0) {
                    deleted = true;
                }
                // The change event and the reload both depend on deleted, so a delete that matches
                // nothing leaves listeners and the presenter untouched.
                if (deleted) {
                    EventDispatcher.getInstance().post(new JunkNotificationsChangedEvent());
                }
                if (deleted) {
                    // The presenter reloads its list only after the row is gone, so the reload
                    // cannot still show the deleted notification.
                    telsaRaMainPresenter.loadJunkNotifications();
                    return;
                }
                return;
            case 19:
                PermissionManagerLabelPresenter permissionManagerLabelPresenter = (PermissionManagerLabelPresenter) this.target;
                List labels = (List) this.argument;
                PermissionManagerLabelView permissionLabelView = (PermissionManagerLabelView) permissionManagerLabelPresenter.view;
                // A detached view makes the loaded labels be dropped without display.
                if (permissionLabelView != null) {
                    permissionLabelView.showLabels(labels);
                    return;
                }
                return;
            case 20:
                ScreenshotRecycleBinPresenter screenshotRecycleBinPresenter = (ScreenshotRecycleBinPresenter) this.target;
                List items = (List) this.argument;
                // process works through the whole list, reporting progress through the listener
                // bound to this presenter, and returns a count.
                final int count = screenshotRecycleBinPresenter.cache.process(items, new RecycleProgressListener(screenshotRecycleBinPresenter));
                // The count goes to the presenter's handler, so the result step runs on that
                // handler's thread after processing has finished.
                screenshotRecycleBinPresenter.handler.post(new ResultRunnable(screenshotRecycleBinPresenter, count, 3));
                return;
            case 21:
                DesktopModeManager desktopModeManager = (DesktopModeManager) this.target;
                ((DatabaseOpenHelper) desktopModeManager.dataStore.openHelper).getWritableDatabase().delete("desktop_mode", "host=?", new String[]{(String) this.argument});
                return;
            case 22:
                WebBrowserBookmarkPresenter webBrowserBookmarkPresenter = (WebBrowserBookmarkPresenter) this.target;
                BookmarkInfo bookmarkInfo = (BookmarkInfo) this.argument;
                // Removes the bookmark by its row id first. The background task and the UI update
                // below both run after the removal.
                webBrowserBookmarkPresenter.bookmarkCache.removeUrl(bookmarkInfo.rowId, true);
                // Queued on the shared executor, so this work runs apart from both the current
                // thread and the handler post that follows.
                AppExecutors.executor.execute(new com.vungle.ads.b_2(webBrowserBookmarkPresenter, 20));
                webBrowserBookmarkPresenter.handler.post(new TaskRunnable(18, webBrowserBookmarkPresenter, bookmarkInfo));
                return;
            case 23:
                WebBrowserDownloadsPresenter webBrowserDownloadsPresenter = (WebBrowserDownloadsPresenter) this.target;
                DownloadItem downloadItem = (DownloadItem) this.argument;
                // Removes the download record, then posts to the presenter's handler with the same
                // item so the UI step can refer to it.
                webBrowserDownloadsPresenter.downloadManager.removeDownload(downloadItem, false);
                webBrowserDownloadsPresenter.handler.post(new rx_2(22, webBrowserDownloadsPresenter, downloadItem));
                return;
            case 24:
                WebBrowserEditUrlPresenter webBrowserEditUrlPresenter = (WebBrowserEditUrlPresenter) this.target;
                String url = (String) this.argument;
                // Opens the browser database through the store's helper and saves the URL, then
                // hands the same URL to the handler for the UI update.
                webBrowserEditUrlPresenter.dataStore.saveUrl(BrowserDatabase.open(webBrowserEditUrlPresenter.dataStore.dbHelper), url);
                webBrowserEditUrlPresenter.handler.post(new ox_2(15, webBrowserEditUrlPresenter, url));
                return;
            case 25:
                WebBrowserPresenter webBrowserPresenter = (WebBrowserPresenter) this.target;
                TabItem tabItem = (TabItem) this.argument;
                // Closes the tab by id in the data store before posting, so the handler task runs
                // against the updated store.
                webBrowserPresenter.dataStore.closeTab(tabItem.id);
                webBrowserPresenter.handler.post(new com.vungle.ads.b_2(webBrowserPresenter, 21));
                return;
            case 26:
                VideoCompressingPresenter videoCompressingPresenter = (VideoCompressingPresenter) this.target;
                List list4 = (List) this.argument;
                // Queries preview items for the given list on the current thread. Only the result
                // crosses to the presenter's handler.
                List<CompressPreviewItem> previewItems = videoCompressingPresenter.manager.queryItems(list4);
                videoCompressingPresenter.handler.post(new com.unity3d.services.ads.gmascar.managers.SwitchDispatchRunnable(13, videoCompressingPresenter, previewItems));
                return;
            case 27:
                Class cls = (Class) this.target;
                Context context4 = (Context) this.argument;
                // A widget class with no registered updater ends the case and nothing is
                // refreshed.
                WidgetUpdaters.Updater updater = WidgetUpdaters.updaters.get(cls);
                if (updater != null) {
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context4);
                    // Lists every placed instance of the widget provider named by the class. Zero
                    // placed widgets gives an empty array and no update calls.
                    for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(context4, (Class<?>) cls))) {
                        // Each instance is updated separately with its own id, using the shared
                        // manager and context.
                        updater.update(appWidgetId, appWidgetManager, context4);
                    }
                    return;
                }
                return;
            case 28:
                WifiSecurityWhiteListPresenter wifiSecurityWhiteListPresenter = (WifiSecurityWhiteListPresenter) this.target;
                WifiWhiteListItem wifiWhiteListItem = (WifiWhiteListItem) this.argument;
                WifiWhiteListView wifiWhiteListView = (WifiWhiteListView) wifiSecurityWhiteListPresenter.view;
                // A detached view makes the removal from the add dialog be skipped.
                if (wifiWhiteListView != null) {
                    wifiWhiteListView.removeFromAddDialog(wifiWhiteListItem);
                    return;
                }
                return;
            default:
                // Any action value without its own case reaches here, and the pair is passed on to
                // a static helper.
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2.c_3.a((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2.c_3) this.target, (AdValue) this.argument);
                return;
        }
    }
}
