/*
 * Lets one object stand in for many listener, callback and mapper interfaces. Each instance pairs
 * a target with an integer type code fixed at construction. Each interface method casts the target
 * to the class it expects, then either forwards the event to it or acts on it. Methods reached by
 * several callers (item clicks, toggles, player events, ad loads, delayed resumes) switch on the
 * type code, and a default branch covers every other code. The longest path handles billing
 * results: it matches purchases to pending callbacks, verifies signatures, reports estimated
 * revenue to analytics and trackers, and posts outcome tasks to the event bus. No state is shared
 * beyond the two final fields, so the one requirement is that the target's class and the type code
 * suit the method the instance is registered for; a mismatch fails with ClassCastException.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;

import com.android.billingclient.api.Purchase;
import com.applovin.impl.h3_2;
import com.applovin.impl.j3_2;
import com.facebook.login.LoginClient;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ironsource.ox_2;
import com.ironsource.qe_2;
import com.ironsource.ue_2;
import listitem.ThinkItem;
import com.welvelix.common.ui.view.TitleBar;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import ads2.RewardedAdLoadListener;
import ads2.NativeAdLoadListener;
import ads2.RewardedInterstitialLoadCallback;
import analytics.IapRevenueData;
import analytics.TrackerHandler;
import app.permissionguide.dispatch.BackgroundTaskRunner;
import app.util.CommonUtils;
import app.views.SwitchDelegate;
import appconfig.ConfigSource;
import applockui.DisguiseLockView;
import billing.PurchaseTracking;
import billing.ResultDispatchTask;
import billing.SignatureVerifier;
import common.EventBus;
import logging.Logger2;
import completion.CompletionListener;
import crashnative.NativeComponent;
import crashnative.NativeComponentHolder;
import deferred.Deferred;
import deferred.Provider;
import utils.ScreenUtils;
import events.EventHub;
import registry.ListenerRegistry;
import exoutil.LogUtil;
import fancy.lib.ads.AdsDebugActivity;
import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;
import fancy.lib.antivirus.ui.activity.ScanAnimatorListener;
import fancy.lib.antivirus.ui.activity.AntivirusSettingsActivity;
import fancy.lib.application.ApplicationDelegateManager;
import fancy.lib.applock.ui.activity.AppLockSettingsActivity;
import fancy.lib.applock.ui.activity.SecurityQuestionActivity;
import fancy.lib.applock.ui.presenter.DisguiseLockPresenter;
import fancy.lib.appmanager.ui.presenter.AppManagerPresenter;
import fancy.lib.batteryinfo.ui.activity.BatteryDeveloperActivity;
import fancy.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;
import gamads.GamNativeAdMapper;
import itemlist.ListController;
import applock.task2.SaveLockedAppsTask;
import logging.Logger;
import app.media.PlayerEventsPublisher;
import app.media.util.EventSet;
import mediautil.MediaUtil;
import mraid.MraidContainer;
import playback.PlayerConstants;
import player.PlayerEvents;
import playback.PlayerStateHolder;
import billing.BillingPeriod;
import billing.ProductInfo;
import purchases.PurchaseResultListener;
import records.RecordStore;
import resumeui.DelayedResumeCallback;
import scan.ScanController;
import seeking.BinarySeeker;
import seeking.SampleStreamInfo;
import status.RecordStatus;
import taskutil.TaskUtils;
import com.welvelix.common.ui.thinklist.TextToggleItemView;
import analytics.Analytics;
import videoframe.FrameReleaseTimer;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

// Shared callback object; the type code picks which target and behaviour a callback uses.
public final class CallbackDispatcher implements EventSet.EventCallback, androidx.media3.exoplayer.i_2.a_2,
        BinarySeeker.TimestampConverter, EventHub.Subscriber, h3_2.a_2, LoginClient.c_2,
        NativeAd.OnNativeAdLoadedListener, RecordStore.CursorMapper, ListenerRegistry.ListenerCallback,
        FrameReleaseTimer.DisplayWatcher.Listener, Deferred.Handler, Continuation, ue_2, PurchaseResultListener,
        WebViewCompat.WebMessageListener, ThinkItem.ThinkItemClickListener, TitleBar.MenuItemAction,
        TextToggleItemView.ToggleClickListener, ListController.Callback, SaveLockedAppsTask.SaveLockedAppsCallback,
        CompletionListener, ScanController.Listener, AppManagerPresenter.LoadTask.Listener,
        common.selection.SelectableAdapter.SelectionListener {
    /**
     * Chooses the branch in the methods that switch on it: 0, 1, 4, 5, 11, 19, 21 and 22 are
     * matched explicitly, and any other value takes that method's default branch. Methods without
     * a switch ignore it.
     */
    public final int type;
    /**
     * Each method casts this to its own expected class; since it is final, one instance always
     * acts on the same target.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Both the stored target and the argument must be Long values; they are handed to j3_2.b and
     * its result is returned unchanged.
     */
    @Override
    public final Object a(Object arg) {
        return j3_2.b((Long)this.target, (Long)arg);
    }

    @Override
    public final void accept(Object arg) {
        // Delivers a freshly loaded app list to the presenter's view, which is read from the
        // presenter on each call, so a presenter with no view attached simply drops the result.
        final DisguiseLockPresenter presenter = (DisguiseLockPresenter)this.target;
        final List list =(List)arg;

        Logger2 log = DisguiseLockPresenter.LOG;
        DisguiseLockView maybeView = (DisguiseLockView) presenter.view;

        if (maybeView != null) {
            // Null or empty lists are skipped, so the view keeps what it already shows instead of
            // being cleared.
            if (!CommonUtils.isNullOrEmptyCollection(list)) {
                maybeView.onAppsRefreshed(list);
            }
        }
    }

    @Override
    public final Object apply(Object arg) {

        // Turns every row of the cursor into a status update and returns null, so callers of this
        // mapper get no mapped value back.
        RecordStore store = (RecordStore)this.target;
        Cursor cursor = (Cursor)arg;


        Logger log = RecordStore.LOG;
        // getClass() is used only because it throws NullPointerException when the store is null,
        // before the cursor is touched.
        store.getClass();

        // Each row must hold an int in column 0 and a module name string in column 1, so the query
        // behind the cursor has to select those two columns in that order; every row is marked
        // MAX_RETRIES_REACHED, and an empty cursor makes no updates.
        while (cursor.moveToNext()) {
            int notificationType = cursor.getInt(0);
            String moduleName = cursor.getString(1);
            store.updateStatus(notificationType, RecordStatus.Reason.MAX_RETRIES_REACHED, moduleName);
        }
        return null;
    }

    @Override
    public final void onItemClick(int dialogId, int itemId) {
        // Type 22 serves the app-lock settings list; any other type is taken to be the battery
        // developer screen. dialogId is not consulted in either branch.
        int kind = this.type;

        switch (kind) {
            case 22:
                final AppLockSettingsActivity activity = (AppLockSettingsActivity)this.target;
                Logger2 appLockLog = AppLockSettingsActivity.LOG;

                activity.getClass();
                // Item 101 opens the lock-type chooser and item 104 opens the security question
                // screen; any other item id does nothing.
                if (itemId == 101) {
                    new AppLockSettingsActivity.ChooseLockTypeDialogFragment().showSafely(activity, "ChooseLockTypeDialogFragment");
                } else if (itemId == 104) {
                    final Intent activitySecurityQuestionIntent = new Intent(activity, SecurityQuestionActivity.class);
                    activity.startActivity(activitySecurityQuestionIntent);
                }

                break;
            default:
                BatteryDeveloperActivity batteryDeveloperActivity = (BatteryDeveloperActivity)this.target;
                Logger2 batteryLog = BatteryDeveloperActivity.logger;
                // Only item 3 is handled. It opens a dialog seeded with the stored debug battery
                // percent, which falls back to 20 both when the key is absent and when the
                // preferences object is null.
                if (itemId == 3) {
                    SharedPreferences sharedPreferences = batteryDeveloperActivity.getSharedPreferences("battery", Context.MODE_PRIVATE);
                    int percent = 20;
                    if (sharedPreferences != null) {
                        percent = sharedPreferences.getInt("debug_battery_percent", 20);
                    }

                    final BatteryDeveloperActivity.SetBatteryPercentDialog batteryFragment = new BatteryDeveloperActivity.SetBatteryPercentDialog();
                    Bundle bundle = new Bundle();
                    // The percent travels under the key currentNumber; for example, a stored 35
                    // arrives as currentNumber=35.
                    bundle.putInt("currentNumber", percent);
                    batteryFragment.setArguments(bundle);
                    batteryFragment.show(batteryDeveloperActivity.getSupportFragmentManager(), "BatteryLevelDialogFragment");
                }

                break;
        }

    }

    @Override
    public final void updateRefreshRate(Display display) {
        // Recomputes the frame timing from the display's current refresh rate each time the
        // display watcher reports a change.
        FrameReleaseTimer timer = (FrameReleaseTimer)this.target;

        timer.getClass();
        if (display != null) {
            // The period is one second divided by the refresh rate, truncated to whole
            // nanoseconds: at 60 Hz, 1e9/60 gives 16,666,666 ns. The offset is 80% of it:
            // 16,666,666*80/100 = 13,333,332 ns. Multiplying before dividing keeps the integer
            // math from losing the fraction early.
            timer.refreshPeriodNs = (long)((1.0E9d / (double)display.getRefreshRate()));
            timer.releaseOffsetNs = (timer.refreshPeriodNs * 80) / 100;
        } else {
            // Without a display, both values take the same unset marker that LiveSpeedControl
            // uses, so nothing derived from an earlier rate survives.
            LogUtil.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            timer.refreshPeriodNs = -9223372036854775807L;
            timer.releaseOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public final void onTitleButtonClick(View view) {
        // Opens the antivirus settings screen from the title bar button; the clicked view itself
        // is not used.
        AntivirusMainActivity antivirusMainActivity = (AntivirusMainActivity)this.target;
        Logger2 log = AntivirusMainActivity.LOG2;

        antivirusMainActivity.getClass();
        // Navigate to the Settings page
        antivirusMainActivity.startActivity(new Intent(antivirusMainActivity, AntivirusSettingsActivity.class));
    }

    @Override
    public final void onToggleChanged(int toggleId, boolean isOn) {

        // Type 19 handles toggles on the ads debug screen; any other type handles those on the
        // empty-folder settings screen. The editor variable is shared by all branches, but only
        // one branch runs per call, so each one starts with it null.
        int kind = this.type;
        long ms = 0;
        SharedPreferences.Editor shPreEditor = null;


        switch (kind) {
            case 19:

                AdsDebugActivity adsDebugActivity = (AdsDebugActivity) this.target;

                int debugActivityId = AdsDebugActivity.DEFAULT_INDEX;
                // Each handled toggle writes isOn into the ad_config preferences under its own key
                // with apply(), which does not block this click handler. A null preferences object
                // or editor skips the write.
                switch (toggleId) {
                    case 1:
                        SharedPreferences sharedPreferences = adsDebugActivity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                        if (sharedPreferences != null) {
                            shPreEditor = sharedPreferences.edit();
                        }
                        if (shPreEditor == null) {
                            break;
                        }
                        shPreEditor.putBoolean("is_ads_disabled", isOn);
                        shPreEditor.apply();
                        break;
                    case 2:
                        SharedPreferences sharedPreferences2 = adsDebugActivity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                        if (sharedPreferences2 != null) {
                            shPreEditor = sharedPreferences2.edit();
                        }
                        if (shPreEditor == null) {
                            break;
                        }
                        shPreEditor.putBoolean("show_ads_for_pro_users", isOn);
                        shPreEditor.apply();
                        break;
                    case 3:
                        // Toggle 3 differs from the others: after storing is_test_ads_enabled, it
                        // commits synchronously through a fresh editor and then kills the app's
                        // own process.
                        SharedPreferences sharedPreferences3 = adsDebugActivity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                        SharedPreferences.Editor testAdsEditor;
                        if (sharedPreferences3 == null) {
                            testAdsEditor = null;
                        } else {
                            testAdsEditor = sharedPreferences3.edit();
                        }
                        if (testAdsEditor != null) {
                            testAdsEditor.putBoolean("is_test_ads_enabled", isOn);
                            testAdsEditor.apply();
                        }
                        SharedPreferences sharedPreferences4 = adsDebugActivity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                        if (sharedPreferences4 != null) {
                            shPreEditor = sharedPreferences4.edit();
                        }
                        if (shPreEditor != null) {
                            shPreEditor.commit();
                        }
                        android.os.Process.killProcess(android.os.Process.myPid());
                        break;
                    case 11:
                        SharedPreferences sharedPreferences5 = adsDebugActivity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                        if (sharedPreferences5 != null) {
                            shPreEditor = sharedPreferences5.edit();
                        }
                        if (shPreEditor == null) {
                            break;
                        }
                        shPreEditor.putBoolean("is_test_ump_enabled", isOn);
                        shPreEditor.apply();
                        break;
                    case 22:
                        SharedPreferences sharedPreferences6 = adsDebugActivity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                        if (sharedPreferences6 != null) {
                            shPreEditor = sharedPreferences6.edit();
                        }
                        if (shPreEditor == null) {
                            break;
                        }
                        shPreEditor.putBoolean("force_native_app_open", isOn);
                        shPreEditor.apply();
                        break;
                    case 21:
                        SharedPreferences sharedPreferences7 = adsDebugActivity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                        if (sharedPreferences7 != null) {
                            shPreEditor = sharedPreferences7.edit();
                        }
                        if (shPreEditor == null) {
                            break;
                        }
                        shPreEditor.putBoolean("force_native_interstitial", isOn);
                        shPreEditor.apply();
                        break;
                    case 4:
                        SharedPreferences sharedPreferences8 = adsDebugActivity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                        if (sharedPreferences8 != null) {
                            shPreEditor = sharedPreferences8.edit();
                        }
                        if (shPreEditor == null) {
                            break;
                        }
                        shPreEditor.putBoolean("is_ignore_ads_interval_enabled", isOn);
                        shPreEditor.apply();
                        break;
                    case 5:
                        SharedPreferences sharedPreferences9 = adsDebugActivity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                        if (sharedPreferences9 != null) {
                            shPreEditor = sharedPreferences9.edit();
                        }
                        if (shPreEditor == null) {
                            break;
                        }
                        shPreEditor.putBoolean("ignore_app_open_back_to_front_interval", isOn);
                        shPreEditor.apply();
                        break;
                    case 6:
                        SharedPreferences sharedPreferences10 = adsDebugActivity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                        if (sharedPreferences10 != null) {
                            shPreEditor = sharedPreferences10.edit();
                        }
                        if (shPreEditor == null) {
                            break;
                        }
                        shPreEditor.putBoolean("toast_ad_info", isOn);
                        shPreEditor.apply();
                        break;
                    // Unmatched toggle ids only null-check the activity and change no preference.
                    default:
                        adsDebugActivity.getClass();
                        break;
                }
                break;
            default:
                // Only toggle 11 is acted on; other ids just null-check the activity.
                EmptyFolderSettingsActivity emptyFolderSettingsActivity = (EmptyFolderSettingsActivity)this.target;

                int defaultIndex = EmptyFolderSettingsActivity.DEFAULT_INDEX;
                if (toggleId == 11) {
                    SharedPreferences sp2 = emptyFolderSettingsActivity.getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
                    SharedPreferences.Editor scanEditor;
                    if (sp2 == null) {
                        scanEditor = null;
                    } else {
                        scanEditor = sp2.edit();
                    }
                    if (scanEditor != null) {
                        scanEditor.putBoolean("need_to_scan_android_folder_v2", isOn);
                        scanEditor.apply();
                    }
                    // ms is never changed from its initial 0, so after this toggle the stored
                    // last_scan_folder_time is always 0, whichever way the option was switched.
                    SharedPreferences sp3 = emptyFolderSettingsActivity.getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
                    if (sp3 != null) {
                        shPreEditor = sp3.edit();
                    }
                    if (shPreEditor != null) {
                        shPreEditor.putLong("last_scan_folder_time", ms);
                        shPreEditor.apply();
                    }
                    // From API 30 on, switching the option off ends here. Below API 30, neither
                    // state leads to a dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!isOn) {
                            break;
                        }
                        if (!ScreenUtils.canAccessAndroidData(emptyFolderSettingsActivity)) {
                            // On Android 11+ the "Android/data" folder needs extra access; ask for it
                            EmptyFolderSettingsActivity.GrantPermissionDialog dialogFragment = new EmptyFolderSettingsActivity.GrantPermissionDialog();
                            dialogFragment.showSafely(emptyFolderSettingsActivity, "RequireDocumentApiForAndroidDataDialogFragment");
                        }
                    }
                } else {
                    emptyFolderSettingsActivity.getClass();
                }
                break;
        }
    }


    @Override
    public final void onPurchaseResult(com.android.billingclient.api.BillingResult billingResult, List list) {
        // Pending purchase callbacks live in payCallbacks keyed by product id. Each outcome is
        // delivered by posting a task to EventBus, not by calling the callback directly.
        PurchaseTracking purchaseTracking = (PurchaseTracking)this.target;

        PurchaseTracking trackingInstance = PurchaseTracking.INSTANCE;
        purchaseTracking.getClass();
        // Response code 0 is the billing library's OK code, and only that code leads to a
        // signature check.
        int responseCode = billingResult.getResponseCode();

        String msg = "PurchasesUpdatedListener responseCode: " + billingResult.getResponseCode() + ", purchase count: " + (list == null? 0 : list.size());
        PurchaseTracking.LOG.debug(msg);
        HashMap hashMap = purchaseTracking.payCallbacks;
        // With no pending callbacks the update is only logged, even when it carries purchases.
        if (hashMap.isEmpty()) {
            PurchaseTracking.LOG.debug("IabPayCallbackMap is empty");
        } else if (list == null || list.isEmpty()) {
            PurchaseTracking.LOG.debug("No purchases");
            Iterator it2 = hashMap.keySet().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                String productId = (String) it2.next();
                PurchaseTracking.PurchaseCallback callback = (PurchaseTracking.PurchaseCallback) hashMap.get(productId);
                if (callback != null) {
                    EventBus.post(new ResultDispatchTask(callback, responseCode, 2));
                }
            }
            hashMap.clear();
        } else {
            Iterator it3 = list.iterator();
            while (it3.hasNext()) {
                Purchase purchase = (Purchase) it3.next();
                ArrayList products = purchase.getProducts();
                if (products.isEmpty()) {
                    PurchaseTracking.LOG.debug("No products of this purchase: " + purchase.getPurchaseToken());
                } else {
                    // Only the first product id of a purchase finds its callback, so a
                    // multi-product purchase resolves at most one pending entry.
                    String productId2 = (String) products.get(0);
                    PurchaseTracking.PurchaseCallback callback2 = (PurchaseTracking.PurchaseCallback) hashMap.get(productId2);
                    // The entry is removed before the outcome is known, so each callback receives
                    // at most one result. Callbacks whose products are not in this list stay
                    // pending for a later update.
                    hashMap.remove(productId2);
                    if (callback2 != null) {
                        // A non-OK code on a delivered purchase still reaches its callback (mode
                        // 0), with no verification.
                        if (responseCode != 0) {
                            EventBus.post(new ResultDispatchTask(callback2, responseCode, 0));
                        } else {
                            ConfigSource configSource = new ApplicationDelegateManager.DelegateConfigSource(ApplicationDelegateManager.instance);
                            // The public key comes from the application configuration. A null or
                            // empty key throws a RuntimeException here instead of counting as a
                            // failed check.
                            String publicKey = configSource == null? null: ((ApplicationDelegateManager.DelegateConfigSource) configSource).outer.config.publicKey;
                            String purchaseData = purchase.getOriginalJson();
                            String signature = purchase.getSignature();
                            Logger2 logger = SignatureVerifier.LOG;
                            if (TextUtils.isEmpty(publicKey)) {
                                throw new RuntimeException("Your app's public key is invalid");
                            }
                            boolean verifyPurchase;
                            try {
                                // An IOException during verification is logged and treated the
                                // same as a bad signature.
                                verifyPurchase = SignatureVerifier.verify(publicKey, purchaseData, signature);
                            } catch (IOException e) {
                                SignatureVerifier.LOG.error(null, e);
                                verifyPurchase = false;
                            }

                            if (verifyPurchase) {
                                String token = purchase.getPurchaseToken();
                                SwitchDelegate switchDelegate = new SwitchDelegate(23);
                                // The purchase token is processed on a new thread started here, so
                                // this listener returns without waiting for that work.
                                new Thread(new DispatchRunnable2(purchaseTracking, token, switchDelegate, 15)).start();
                                // The value stored for this product in productSources, which may
                                // be null, is carried into the revenue data.
                                String productIdValue = (String)purchaseTracking.productSources.get(productId2);
                                ArrayList productIds = purchase.getProducts();
                                // Revenue is reported only when the purchase has product ids and
                                // details were loaded for its first id. Without them the purchase
                                // still completes, just without analytics.
                                if (!CollectionUtils.isEmpty(productIds) && !purchaseTracking.productDetailsMap.isEmpty()) {
                                    String firstProductId = (String) productIds.get(0);
                                    ProductInfo productDetails = (ProductInfo) purchaseTracking.productDetailsMap.get(firstProductId);

                                    if (productDetails != null) {
                                        IapRevenueData iapRevenueData = PurchaseTracking.buildRevenueData(firstProductId, productDetails, productIdValue, purchase);
                                        BillingPeriod trialPeriod = productDetails.trialPeriod;
                                        // A trial period of, say, 7 days becomes "7d"; without a
                                        // trial period the text is null.
                                        String trialPeriodText = trialPeriod != null ? trialPeriod.getDays() + "d" : null;
                                        HashMap revenue_map = new HashMap<>();
                                        revenue_map.put("currency", iapRevenueData.currency);
                                        revenue_map.put("value", iapRevenueData.estimateRevenue);
                                        revenue_map.put("type", "iap");
                                        revenue_map.put("iap_type", iapRevenueData.iapType);
                                        revenue_map.put("sku_id", iapRevenueData.skuId);
                                        boolean is_free_trial = iapRevenueData.isFreeTrial;
                                        revenue_map.put("free_trial", is_free_trial);
                                        revenue_map.put("discount_offer", iapRevenueData.isDiscountOffer);

                                        // First non-loopback IPv4 address of the device, or null
                                        String ipAddress = null;
                                        // Interfaces and their addresses are scanned in
                                        // enumeration order, and the labeled break leaves both
                                        // loops at the first match. Any exception, including one
                                        // from an absent interface list, is logged and leaves the
                                        // address null.
                                        try {
                                            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                                            search:
                                            while (networkInterfaces.hasMoreElements()) {
                                                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                                                while (inetAddresses.hasMoreElements()) {
                                                    InetAddress address = inetAddresses.nextElement();
                                                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                                                        ipAddress = address.getHostAddress();
                                                        break search;
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            ScreenUtils.LOG.error(null, e);
                                        }
                                        revenue_map.put("ip_address", ipAddress);
                                        // free_trial_period is added only for free-trial
                                        // purchases, so for other purchases the key is absent
                                        // rather than null.
                                        if (is_free_trial) {
                                            revenue_map.put("free_trial_period", trialPeriodText);
                                        }
                                        // The same map is sent under two event names. Then every
                                        // registered tracker receives the raw revenue data;
                                        // iterating a copy-on-write list works on a snapshot, so
                                        // trackers added or removed meanwhile do not disturb the
                                        // loop.
                                        Analytics.getInstance().sendEvent("iap_purchase_estimate", revenue_map);
                                        Analytics.getInstance().sendEvent("th_revenue_estimate", revenue_map);
                                        Analytics analytics = Analytics.getInstance();
                                        CopyOnWriteArrayList listenerList = analytics.trackers;
                                        Iterator it = listenerList.iterator();
                                        while (it.hasNext()) {
                                            ((TrackerHandler)it.next()).trackPurchase(iapRevenueData);
                                        }

                                        String revenueMsg = "trackInAppPurchaseRevenue, iapRevenueData:" + iapRevenueData;
                                        Analytics.LOG.debug(revenueMsg);
                                    }
                                }

                                // A verified purchase posts an ox_2 task with code 5 carrying both
                                // the callback and the purchase.
                                EventBus.post(new ox_2(5, callback2, purchase));
                            } else {
                                PurchaseTracking.LOG.error("Got a purchase: " + purchase + ", but signature is bad. Skipping...", null);
                                // A bad signature posts a BackgroundTaskRunner with code 3 to the
                                // callback instead of the success task.
                                EventBus.post(new BackgroundTaskRunner(callback2, 3));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void invoke(Object arg) {
        // Types 0 and 1 feed player event listeners from a playback snapshot or from a component
        // listener's outer player, and type 11 reports a state holder's state. Any other type only
        // casts the argument to MraidContainer and null-checks it.
        int kind = this.type;
        switch (kind) {
            case 0:
                PlaybackSnapshot snapshot = (PlaybackSnapshot)this.target;
                ((PlayerEventsPublisher.PlayerEventListener)arg).onPlaybackInfoValueChanged(snapshot.state);
                break;
            case 1:
                androidx.media3.exoplayer.e_2.b_2 componentListener = (androidx.media3.exoplayer.e_2.b_2)this.target;
                ((PlayerEventsPublisher.PlayerEventListener)arg).onPlayerValueChanged(componentListener.outer.N);
                break;
            case 11:
                PlayerStateHolder stateHolder = (PlayerStateHolder)this.target;
                PlayerEvents.Listener listener = (PlayerEvents.Listener)arg;
                int defaultState = PlayerConstants.DEFAULT_STATE;
                listener.onStateChanged(stateHolder.state);
                break;
            default:
                ((MraidContainer)arg).getClass();
                break;
        }
    }

    @Override
    public final void onAvailable(Provider handle) {
        // Stores the component obtained from the deferred provider in holder.component. The debug
        // line is written only when the tag is loggable at level 3, which is Log.DEBUG.
        final NativeComponentHolder holder = (NativeComponentHolder)this.target;

        holder.getClass();
        final int logLevel = 3;
        if (Log.isLoggable("FirebaseCrashlytics", logLevel)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }

        NativeComponent component = (NativeComponent) handle.get();
        holder.component.set(component);
    }

    @Override
    public final void l() {
        // Types 4 and 5 restart loading through a rewarded or native ad listener's provider; every
        // other type goes through a rewarded-interstitial callback's provider. Only the rewarded
        // path passes false to doLoadAd.
        int kind = this.type;
        switch (kind) {
            case 4:
                ((RewardedAdLoadListener)this.target).provider.doLoadAd(false);
                break;
            case 5:
                ((NativeAdLoadListener)this.target).provider.doLoadAd();
                break;
            default:
                RewardedInterstitialLoadCallback rewardedInterstitialAdLoadCallback = (RewardedInterstitialLoadCallback) this.target;
                rewardedInterstitialAdLoadCallback.provider.doLoadAd();
                break;


        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd ad) {


        // Copies the loaded ad's assets into the mapper. Null assets are skipped, so no setter
        // runs for them.
        GamNativeAdMapper mapper = (GamNativeAdMapper)this.target;
        mapper.getClass();
        Log.d("$GamNativeAd","onAdLoaded");

        String headline = ad.getHeadline();
        if (headline != null) {
            mapper.setHeadline(headline);
        }

        String body = ad.getBody();
        if (body != null) {
            mapper.setBody(body);
        }

        String callToAction = ad.getCallToAction();
        if (callToAction != null) {
            mapper.setCallToAction(callToAction);
        }

        NativeAd.Image icon = ad.getIcon();
        if (icon != null) {
            mapper.setIcon(new GamNativeAdMapper.ImageWrapper(icon));
        }

        List<NativeAd.Image> images = ad.getImages();
        // Each image is wrapped in an ImageWrapper in the original order. An empty list leaves
        // setImages uncalled.
        if (images.size() > 0) {
            ArrayList<com.google.android.gms.ads.formats.NativeAd.Image> list = new ArrayList<>();
            NativeAd.Image image;
            for (Iterator<NativeAd.Image> it = images.iterator(); it.hasNext(); ) {
                image = it.next();
                list.add(new GamNativeAdMapper.ImageWrapper(image));
            }
            mapper.setImages(list);
        }

        if (ad.getStarRating() != null) {
            mapper.setStarRating(ad.getStarRating());
        }
        if (ad.getStore() != null) {
            mapper.setStore(ad.getStore());
        }
        if (ad.getAdvertiser() != null) {
            mapper.setAdvertiser(ad.getAdvertiser());
        }
        if (ad.getPrice() != null) {
            mapper.setPrice(ad.getPrice());
        }

        // The AdChoices view is built from the ad config's context, kept on the mapper and also
        // set as its AdChoices content.
        mapper.setAdChoicesContent(mapper.adChoicesView = new AdChoicesView(mapper.adConfig.getContext()));
        mapper.setOverrideClickHandling(true);
        mapper.nativeAd = ad;
        // onSuccess is called last, after every asset, the click-handling flag and the ad itself
        // are set, and its return value is kept in adCallback.
        mapper.adCallback = mapper.loadCallback.onSuccess(mapper);
    }



    /**
     * Forwards every argument unchanged to the bridge target; origin and frame are not checked
     * here.
     */
    @Override
    public final void onPostMessage(WebView webView, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        ((WebViewBridgeInterface)this.target).onHandleInvocation(webView, message, sourceOrigin, isMainFrame, replyProxy);
    }

    @Override
    public final Object then(Task task) {
        // Copies the task's outcome into the completion source: the result on success, the
        // exception on failure. The try-variants have no effect if the source is already complete.
        // A cancelled task, which is neither successful nor carries an exception, leaves the
        // source pending. Returning null makes this continuation's own task resolve to null.
        TaskCompletionSource target = (TaskCompletionSource)this.target;

        ExecutorService executor = TaskUtils.EXECUTOR;
        if (task.isSuccessful()) {
            target.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            target.trySetException(task.getException());
        }
        return null;

    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Converts microseconds to a sample index, multiplying first to keep precision: 500,000 us
        // at 44,100 Hz gives 500000*44100/1000000 = 22,050. The result is clamped to 0 through
        // totalSamples-1, so with 10,000 samples that 22,050 becomes 9,999.
        final SampleStreamInfo streamInfo = (SampleStreamInfo)this.target;
        final long temp = timeUs * streamInfo.sampleRate / 1000000L;
        return MediaUtil.clamp(temp, 0L, streamInfo.totalSamples - 1L);
    }

    @Override
    public final void a(qe_2 deviceStatusEvent) {
        // Hands this dispatcher's target and the event to the static v_2.c, and does nothing else.
        com.ironsource.sdk.controller.v_2.c((com.ironsource.sdk.controller.v_2)this.target, deviceStatusEvent);
    }


    @Override
    public final void a() {
        // Type 21 resumes the activity behind a scan animation listener; any other type resumes
        // the host of a DelayedResumeCallback. Both call onDelayedResume, only on different
        // holders.
        int kind = this.type;
        switch (kind) {
            case 21:
                ScanAnimatorListener animatorListener = (ScanAnimatorListener)this.target;
                animatorListener.parentActivity.onDelayedResume();
                break;
            default:

                DelayedResumeCallback resumeCallback = (DelayedResumeCallback)this.target;
                resumeCallback.host.onDelayedResume();
                break;
        }
    }

    @Override
    public final void onSelectionChanged() {
        // Type 25: the app list's selection becomes the app manager's selected apps.
        appmanager.AppListFragment fragment = (appmanager.AppListFragment) this.target;
        fancy.lib.appmanager.ui.activity.AppManagerActivity activity = (fancy.lib.appmanager.ui.activity.AppManagerActivity) fragment.getActivity();
        // getActivity() returns null once the fragment is detached, and the selection change is
        // then dropped.
        if (activity != null) {
            // The new HashSet copies the adapter's selection, so later adapter changes do not
            // reach the activity until the next callback. updateButtons runs after the assignment
            // so it sees the new set.
            activity.selectedApps = new java.util.HashSet<>(fragment.adapter.selectedPackages);
            activity.updateButtons();
        }
    }
}
