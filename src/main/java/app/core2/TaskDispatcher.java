/*
 * Runs one small job chosen by an integer id, with the job's input passed in as an untyped
 * payload; ids 0 to 28 have their own branches, and any other id falls to the default. Whoever
 * creates a dispatcher must pair the id with a payload of the type that branch casts to; a
 * mismatch fails with ClassCastException only when run executes. Branches cover remote-config
 * readiness, analytics consent, ad SDK hooks, virus scanning, speed tests, notification cleanup,
 * browser state and Wi-Fi security screens. Some branches block on I/O and others touch views, so
 * the thread a dispatcher runs on must suit its id.
 */
package app.core2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.ox_2;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

import app.actions.ActionRunnable;
import ads.InterstitialAdHelper;
import format.RangeFormatter;
import analytics.FirebaseTracker;
import antivirus.VirusPatternUpdater;
import app.applock.listener.BaseLockActivity;
import app.applock.listener.FingerprintListener;
import billing.BillingError;
import browser.data.DataStore;
import contract.BrowserView;
import app.ui.callback.BrowserMultiCallback;
import app.welvivio.PresenterTask;
import logging.Logger;
import database.DatabaseOpenHelper;
import events.EventDispatcher;
import fingerprint.FingerprintManager;
import intents.IntentSourceTracker;
import billing.PurchaseTracking;
import license.SkuCallbackBase;
import listeners.PrepareScanAdCallback;
import delegate.PresenterProvider;
import notification.clean.db.JunkNotificationDao;
import notificationevents.JunkNotificationsClearedEvent;
import license.LicenseSkuLoadFailureListener;
import service.ServiceLauncher;
import app.speedtest.SpeedTester;
import app.speedtest.timer.SpeedTestCountdownTimer;
import toolbar.ToolbarConfig;
import toolbarconfig.ToolbarStatus;
import analytics.Analytics;
import app.ui.view.SelmeMexView;
import app.ui.view.JunkCleanView;
import wifiactions.WifiActionRunnable;

import fancy.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import fancy.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity;
import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;
import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import fancy.lib.telsara.model.JunkNotificationInfo;
import fancy.lib.telsara.ui.activity.TelsaRaMainActivity;
import fancy.lib.telsara.ui.presenter.TelsaRaMainPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserPresenter;
import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import io.bidmachine.NetworkRegistry;
import io.bidmachine.NetworkRegistryCallback;
import io.bidmachine.media3.exoplayer.StreamVolumeManager;
import io.bidmachine.media3.exoplayer.dash.DashMediaSource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;

public final class TaskDispatcher implements Runnable {
    /**
     * Chooses the branch in run; any value outside 0 to 28 runs the default branch.
     */
    public final int taskId;
    /**
     * Input for the chosen branch; its runtime type must match the cast that branch makes.
     */
    public final Object payload;

    public TaskDispatcher(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Stays null; case 12 stores it as the advertising id when the lookup fails.
        String str = null;
        Object obj = this.payload;
        switch (this.taskId) {
            case 0:
                // The payload is a completed Task whose success flag becomes the refreshed
                // argument: the first call delivers onReady, and later successful ones may deliver
                // onRefreshed.
                RemoteConfigHelper.notifyState(((Task) obj).isSuccessful());
                return;
            case 1:
                Analytics analytics = (Analytics) obj;
                Analytics.Settings settings = analytics.settings;
                // The first-open event is sent only while has_send_first_open_event in
                // th_easytracker is false. The flag is then set with apply, which writes
                // asynchronously, so later runs skip the event.
                if (!settings.outer.context.getSharedPreferences("th_easytracker", Context.MODE_PRIVATE).getBoolean("has_send_first_open_event", false)) {
                    analytics.sendEvent("th_first_open", null);
                    SharedPreferences.Editor edit = settings.outer.context.getSharedPreferences("th_easytracker", Context.MODE_PRIVATE).edit();
                    edit.putBoolean("has_send_first_open_event", true);
                    edit.apply();
                }
                return;
            case 2:
                FirebaseTracker firebaseTracker = (FirebaseTracker) obj;
                Logger trackerLog = FirebaseTracker.LOG;
                firebaseTracker.getClass();
                // All four consent types are put as GRANTED, so setConsent receives a map granting
                // analytics storage, ad storage, ad user data and ad personalization.
                EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentMap = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
                FirebaseAnalytics.ConsentType analyticsStorage = FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE;
                FirebaseAnalytics.ConsentStatus granted = FirebaseAnalytics.ConsentStatus.GRANTED;
                consentMap.put(analyticsStorage, granted);
                FirebaseAnalytics.ConsentType adStorage = FirebaseAnalytics.ConsentType.AD_STORAGE;
                consentMap.put(adStorage, granted);
                FirebaseAnalytics.ConsentType adUserData = FirebaseAnalytics.ConsentType.AD_USER_DATA;
                consentMap.put(adUserData, granted);
                FirebaseAnalytics.ConsentType adPersonalization = FirebaseAnalytics.ConsentType.AD_PERSONALIZATION;
                consentMap.put(adPersonalization, granted);
                FirebaseAnalytics firebaseAnalytics = firebaseTracker.analytics;
                firebaseAnalytics.getClass();
                Bundle bundle = new Bundle();
                FirebaseAnalytics.ConsentStatus adStorageStatus = consentMap.get(adStorage);
                if (adStorageStatus != null) {
                    int adStorageOrdinal = adStorageStatus.ordinal();
                    if (adStorageOrdinal != 0) {
                        if (adStorageOrdinal == 1) {
                            bundle.putString("ad_storage", "denied");
                        }
                    } else {
                        bundle.putString("ad_storage", "granted");
                    }
                }
                FirebaseAnalytics.ConsentStatus analyticsStorageStatus = consentMap.get(analyticsStorage);
                if (analyticsStorageStatus != null) {
                    int analyticsStorageOrdinal = analyticsStorageStatus.ordinal();
                    if (analyticsStorageOrdinal != 0) {
                        if (analyticsStorageOrdinal == 1) {
                            bundle.putString("analytics_storage", "denied");
                        }
                    } else {
                        bundle.putString("analytics_storage", "granted");
                    }
                }
                FirebaseAnalytics.ConsentStatus adUserDataStatus = consentMap.get(adUserData);
                if (adUserDataStatus != null) {
                    int adUserDataOrdinal = adUserDataStatus.ordinal();
                    if (adUserDataOrdinal != 0) {
                        if (adUserDataOrdinal == 1) {
                            bundle.putString("ad_user_data", "denied");
                        }
                    } else {
                        bundle.putString("ad_user_data", "granted");
                    }
                }
                FirebaseAnalytics.ConsentStatus adPersonalizationStatus = consentMap.get(adPersonalization);
                if (adPersonalizationStatus != null) {
                    int adPersonalizationOrdinal = adPersonalizationStatus.ordinal();
                    if (adPersonalizationOrdinal != 0) {
                        if (adPersonalizationOrdinal == 1) {
                            bundle.putString("ad_personalization", "denied");
                        }
                    } else {
                        bundle.putString("ad_personalization", "granted");
                    }
                }
                firebaseAnalytics.setConsent(consentMap);
                return;
            case 3:
                PurchaseTracking.SkuQueryCallback skuQueryCallback = (PurchaseTracking.SkuQueryCallback) obj;
                Logger purchaseLog = PurchaseTracking.LOG;
                // The failure is always reported as BillingError.OTHER; the callback's listener
                // must be a LicenseSkuLoadFailureListener or the cast fails.
                BillingError miscReason = BillingError.OTHER;
                ((LicenseSkuLoadFailureListener) ((SkuCallbackBase) skuQueryCallback).listener).onSkuLoadFailed(miscReason);
                return;
            case 4:
                // Cases 4 to 7 each pass the payload to a static member of the ad SDK class it is
                // cast to.
                BaseFullscreenAd$play$2.a((BaseFullscreenAd) obj);
                return;
            case 5:
                NativeAd$adPlayCallback$1.f((NativeAd) obj);
                return;
            case 6:
                BannerAdImpl$adPlayCallback$1.a((BannerAdImpl) obj);
                return;
            case 7:
                MRAIDPresenter.e((MRAIDPresenter) obj);
                return;
            case 8:
                // Toast.makeText needs a thread with a Looper, so this id must run on one, such as
                // the main thread.
                Toast.makeText(((VirusPatternUpdater.UpdateCallback) obj).outer.context, "Server Corrupted!!", Toast.LENGTH_LONG).show();
                return;
            case 9:
                PrepareScanVirusActivity prepareScanVirusActivity = (PrepareScanVirusActivity) obj;
                Logger prepareScanLog = PrepareScanVirusActivity.logger;
                // While permission is still needed, the request gets ActionRunnable with id 15 as
                // its follow-up and no ad is shown. Otherwise the launching intent is tracked and
                // the I_PreScanVirus interstitial runs with a PrepareScanAdCallback.
                if (prepareScanVirusActivity.needsPermission) {
                    prepareScanVirusActivity.requestPermission(new ActionRunnable(prepareScanVirusActivity, 15));
                    return;
                } else {
                    IntentSourceTracker.track(prepareScanVirusActivity.getIntent());
                    InterstitialAdHelper.showAd(prepareScanVirusActivity, "I_PreScanVirus", new PrepareScanAdCallback(prepareScanVirusActivity));
                    return;
                }
            case 10:
                VirusPatternUpdateActivity virusPatternUpdateActivity = (VirusPatternUpdateActivity) obj;
                int defaultCode = VirusPatternUpdateActivity.DEFAULT_CODE;
                // Only switches the activity to its no-update-needed state.
                virusPatternUpdateActivity.showNoNeedUpdate();
                return;
            case 11:
                BaseLockActivity fingerprintUnlock = (BaseLockActivity) obj;
                Logger fingerprintLog = BaseLockActivity.logger;
                fingerprintUnlock.getClass();
                BaseLockActivity.logger.debug("Fingerprint startIdentify");
                // Identification starts with a FingerprintListener built from the same lock
                // activity.
                FingerprintManager.getInstance(fingerprintUnlock).startIdentify(new FingerprintListener(fingerprintUnlock));
                return;
            case 12:
                MiscInfoDebugActivity miscInfoDebugActivity = (MiscInfoDebugActivity) obj;
                Logger miscInfoLog = MiscInfoDebugActivity.logger;
                miscInfoDebugActivity.getClass();
                Logger adIdLog = RangeFormatter.LOG;
                AdvertisingIdClient.Info advertisingIdInfo;
                try {
                    // getAdvertisingIdInfo blocks and throws when called on the main thread, so
                    // this id must run on a worker thread; any exception leaves the id null.
                    advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(miscInfoDebugActivity);
                } catch (Exception e) {
                    RangeFormatter.LOG.error(null, e);
                    advertisingIdInfo = null;
                }
                miscInfoDebugActivity.advertisingId = advertisingIdInfo != null ? advertisingIdInfo.getId() : str;
                // The view update goes back to the UI thread through ActionRunnable with id 22.
                miscInfoDebugActivity.runOnUiThread(new ActionRunnable(miscInfoDebugActivity, 22));
                return;
            case 13:
                ((SpeedTester) obj).listener.onFinished();
                return;
            case 14:
                NetworkSpeedTestMainActivity networkSpeedTestMainActivity = (NetworkSpeedTestMainActivity) obj;
                int speedTestRequestCode = NetworkSpeedTestMainActivity.requestCode;
                // Refreshes the presenter's list first, then shows its loading state.
                PresenterProvider presenterProvider = networkSpeedTestMainActivity.presenterHolder;
                ((speedtestcontract.SpeedTestPresenter) presenterProvider.getPresenter()).refreshList();
                ((speedtestcontract.SpeedTestPresenter) presenterProvider.getPresenter()).showLoading();
                return;
            case 15:
                ((speedtestcontract.SpeedTestView) obj).showTestStarted();
                return;
            case 16:
                // Takes the presenter from the countdown timer and starts the transfer through
                // NetworkSpeedTestPresenter's static method.
                NetworkSpeedTestPresenter.beginTransfer(((SpeedTestCountdownTimer) obj).presenter);
                return;
            case 17:
                TelsaRaMainActivity telsaRaMainActivity = (TelsaRaMainActivity) obj;
                Logger telsaRaLog = TelsaRaMainActivity.LOG6;
                telsaRaMainActivity.getClass();
                // Moves the follow-up work for this activity onto its UI thread.
                telsaRaMainActivity.runOnUiThread(new com.vungle.ads.b_2(telsaRaMainActivity, 16));
                return;
            case 18:
                TelsaRaMainPresenter telsaRaMainPresenter = (TelsaRaMainPresenter) obj;
                // The cleanup runs on the current thread: each stored junk notification is deleted
                // from notification_manage by its uid, one delete call per row.
                JunkNotificationDao junkNotificationDao = telsaRaMainPresenter.cleanManager.notificationDao;
                ArrayList notifications = junkNotificationDao.loadNotifications();
                Iterator it = notifications.iterator();
                while (it.hasNext()) {
                    String[] selectionArgs = new String[1];
                    selectionArgs[0] = String.valueOf(((JunkNotificationInfo) it.next()).uid);
                    SQLiteDatabase readableDatabase = ((DatabaseOpenHelper) junkNotificationDao.dbHelper).getReadableDatabase();
                    readableDatabase.delete("notification_manage", "notification_id=? ", selectionArgs);
                }
                // The cleared event is posted even when nothing was loaded. The count, for example
                // 3 after three rows or 0 for an empty list, goes to the presenter through its
                // main handler.
                EventDispatcher.getInstance().post(new JunkNotificationsClearedEvent());
                int size = notifications.size();
                telsaRaMainPresenter.mainHandler.post(new PresenterTask(telsaRaMainPresenter, size, 0));
                return;
            case 19:
                DataStore dataStore = (DataStore) obj;
                Logger dataStoreLog = DataStore.LOG;
                // The count is read once, so every listener gets the same value even if the store
                // changes during the loop.
                int count = dataStore.getCount();
                Iterator listenerIterator = dataStore.listeners.iterator();
                while (listenerIterator.hasNext()) {
                    ((DataStore.Listener) listenerIterator.next()).onCountChanged(count);
                }
                return;
            // FragmentTransaction.commit only schedules the transaction, and it throws
            // IllegalStateException once the host's state has been saved.
            case 20:
                ((FragmentTransaction) obj).commit();
                return;
            case 21:
                // With no view the tab update is dropped; otherwise the view gets all tabs, the
                // mapped current tab and null.
                BrowserView browserView = (BrowserView) ((WebBrowserPresenter) obj).view;
                if (browserView != null) {
                    browserView.onTabsUpdated(((WebBrowserPresenter) obj).dataStore.getTabs(), browser.data.TabMapper.map(((WebBrowserPresenter) obj).dataStore.currentTab), null);
                    return;
                }
                return;
            // CookieManager.flush writes the cookies held in memory to persistent storage and may
            // block on I/O.
            case 22:
                ((CookieManager) obj).flush();
                return;
            case 23:
                ToolbarConfig toolbarConfig = (ToolbarConfig) obj;
                Context context = toolbarConfig.context;
                // The service starts only while the toolbar setting is enabled, with
                // BrowserMultiCallback id 3 passed as the launcher's callback.
                if (ToolbarStatus.isEnabled(context)) {
                    Intent intent = new Intent(context, toolbarConfig.serviceClass);
                    ServiceLauncher.getInstance(context).startService(intent, true, false, new BrowserMultiCallback(toolbarConfig, 3));
                    return;
                }
                return;
            case 24:
                VideoCompressPreviewActivity videoCompressPreviewActivity = (VideoCompressPreviewActivity) obj;
                ListAdapter adapter = videoCompressPreviewActivity.adapter;
                // Every item is rebound first, then the video at the layout manager's center index
                // is shown.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                videoCompressPreviewActivity.showVideo(videoCompressPreviewActivity.layoutManager.getCenterItemIndex());
                return;
            case 25:
                WifiSecurityMainActivity wifiSecurityMainActivity = (WifiSecurityMainActivity) obj;
                // The network is safe: the interstitial first, then the result page.
                wifiSecurityMainActivity.showInterstitialAdThen(wifiSecurityMainActivity::onDelayedResume);
                return;
            case 26:
                WifiSecurityWhiteListPresenter wifiSecurityWhiteListPresenter = (WifiSecurityWhiteListPresenter) obj;
                // The white list loads on the current thread and is then handed to the presenter's
                // main handler together with the presenter.
                ArrayList whiteList = wifiSecurityWhiteListPresenter.wifiSecurityManager.whiteListDao.loadWhiteList();
                wifiSecurityWhiteListPresenter.mainHandler.post(new ox_2(17, wifiSecurityWhiteListPresenter, whiteList));
                return;
            // Cases 27 and 28 and the default pass the payload to static members of the media and
            // network classes it is cast to.
            case 27:
                NetworkRegistry.a((NetworkRegistryCallback) obj);
                return;
            case 28:
                StreamVolumeManager.b_2.a((StreamVolumeManager) obj);
                return;
            // Every id not listed above lands here, so its payload must be a DashMediaSource or
            // the cast fails.
            default:
                DashMediaSource.a((DashMediaSource) obj);
                return;
        }
    }
}
