/*
 * Adapts a single target object to many unrelated callback interfaces: player events, ad and
 * billing callbacks, task continuations, a database job and screen clicks. Each interface method
 * casts target to the type it needs and forwards the call or acts on it directly. The instance
 * keeps no mutable state, only its two final fields. So the code that builds it must pair each
 * kind with a target of the matching type, or the first cast throws ClassCastException.
 */
package app.callback;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.ironsource.h9_2;
import com.ironsource.te_2;
import com.welvelix.common.appupdate.UpdateByGPController;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.license.ui.activity.LicenseDebugActivity;
import com.vungle.ads.internal.platform.AndroidPlatform;

import fancy.lib.ads.ui.activity.NativeInterstitialActivity;
import fancy.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.applock.ui.presenter.DisguiseLockPresenter;
import fancy.lib.appmanager.ui.activity.AppBackupManagerActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;
import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;
import fancy.lib.common.ui.activity.BindNotificationDialogActivity;
import fancy.lib.devicestatus.ui.activity.DeviceStatusActivity;
import fancy.lib.main.ui.activity.developer.PermissionsDeveloperActivity;
import fancy.lib.telsara.ui.activity.TelsaRaSettingsActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserDownloadsActivity;
import fancy.lib.securebrowser.ui.view.BrowserMessageBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

// One object serving many listener interfaces; kind selects the behaviour where a method is shared.
public final class MultiActionCallback implements app.media.util.EventSet.EventListener, app.media.util.EventSet.EventCallback, MaxAdRevenueListener, guard.SyncGuard.GuardedWork, registry.ListenerRegistry.ListenerCallback, seeking.BinarySeeker.TimestampConverter, billing.PurchaseSource.Callback, deferred.Deferred.Handler, Continuation, OnSuccessListener, h9_2.d_2, OnFailureListener, filtering.ListenerHost.Listener, service.ServiceLauncher.Callback, billing.PurchaseTracking.Listener, com.welvelix.common.ui.thinklist.TextToggleItemView.ToggleClickListener, com.velvotra.core.AdsManager.NativeAdLoadedListener, permission.PermissionManager.PermissionResultCallback, source.SourceAction, TitleBar.MenuItemAction, common.selection.SelectableAdapter.SelectionListener, listitems.ThinkListAdapter.ThinkItemClickListener, BrowserMessageBar.Listener {

    /**
     * Read only by methods that serve several uses. Unlisted kinds either do nothing or take the
     * default branch. Methods with one use, such as then, onFailure and produce, ignore it.
     */
    public final int kind;
    /**
     * The object every method casts and acts on. Its type depends on both kind and the interface
     * method called. onResult and onFailure are the only methods that check it for null before
     * use.
     */
    public final Object target;

    public MultiActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(te_2 event) {
        com.ironsource.sdk.controller.v_2.b((com.ironsource.sdk.controller.v_2) this.target, event);
    }

    /**
     * The answer is simply whether the filter kept by the target holder matches the value.
     */
    @Override
    public final boolean accept(String value) {
        return ((filtering.FilterHolder) this.target).filter.matches(value);
    }

    /**
     * Kind 11 hands the click to the license debug rows. Kind 26 uses only id: ids 105 to 112 each
     * open one permission or settings screen; any other id does nothing. Other kinds do nothing.
     */
    @Override
    public final void onItemClick(int position, int id) {
        switch (kind) {
            case 11:
                // The license debug screen's rows: the actions of its tagged item callback.
                new TaggedCallback(target, 11).onItemClick(position, id);
                return;
            case 26:
                // The permissions developer screen's rows.
                break;
            default:
                return;
        }
        // Only kind 26 reaches this point, through the break above, so target is the permissions
        // developer activity here.
        PermissionsDeveloperActivity permissionsDeveloperActivity = (PermissionsDeveloperActivity) this.target;
        int defaultValue = PermissionsDeveloperActivity.DEFAULT_VALUE;
        permissionsDeveloperActivity.getClass();
        switch (id) {
            case 105:
                permission.PermissionHelper.openAllFilesAccessSettings(permissionsDeveloperActivity, false);
                return;
            case 106:
                // Usage access has no helper call; the platform settings action is started
                // directly.
                permissionsDeveloperActivity.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                return;
            case 107:
                permission.PermissionHelper.openOverlaySettings(permissionsDeveloperActivity, 0, false);
                return;
            case 108:
                int dialogDefault = BindNotificationDialogActivity.DEFAULT_VALUE;
                // The notification binding dialog is opened as an ordinary activity, with no
                // result expected.
                permissionsDeveloperActivity.startActivity(new Intent(permissionsDeveloperActivity, BindNotificationDialogActivity.class));
                return;
            case 109:
                permission.PermissionHelper.openNotificationAccessSettings(permissionsDeveloperActivity, 0, false);
                return;
            case 110:
                // Started for a result with request code 101, so its outcome comes back to this
                // activity under that code.
                permissionsDeveloperActivity.startActivityForResult(new Intent("android.os.storage.action.CLEAR_APP_CACHE"), 101);
                return;
            case 111:
                permission.PermissionHelper.openWriteSettings(permissionsDeveloperActivity, 102);
                return;
            case 112:
                // On versions before Android 12 (API 31) id 112 does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permission.PermissionHelper.openExactAlarmSettings(permissionsDeveloperActivity, 103, false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSelectionChanged() {
        switch (kind) {
            // Only kind 24 reacts: each selection change on the big-files screen refreshes its
            // delete button. Every other kind ignores the call.
            case 24:
                ScanBigFilesActivity scanBigFilesActivity = (ScanBigFilesActivity) this.target;
                logging.Logger logger = ScanBigFilesActivity.LOG;
                scanBigFilesActivity.getClass();
                ScanBigFilesActivity.LOG.debug("==> onSelectModified");
                scanBigFilesActivity.updateDeleteButton();
                return;
        }
    }

    /** Told by a searchable list how many rows its filter kept. */
    public final void onFilterResult(int count) {
        // Any kind other than 28 ignores the count.
        switch (kind) {
            case 28:
                // The permission manager's apps: the empty view shows when no app matches.
                ((permissionmanager.ui.PermissionAppFragment) target).emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
                return;
        }
    }

    @Override
    public final Object execute() {
        // Runs the worker held in target and returns whatever perform returns, unchanged.
        return ((scheduling.Worker) this.target).perform();
    }

    @Override
    public final void onTitleButtonClick(View view) {
        // Kind 23 opens the backup manager from the app manager; kind 27 (and every other kind)
        // treats target as TelsaRaSettingsActivity and opens its search.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 23:
                AppManagerActivity appManagerActivity = (AppManagerActivity) target;
                logging.Logger2 logger = AppManagerActivity.LOG;
                appManagerActivity.getClass();
                // The click is logged with an empty parameter map before the backup manager opens.
                analytics.Analytics.getInstance().logEvent("CLK_AM_BackupManager", new HashMap<>());
                appManagerActivity.startActivity(new Intent(appManagerActivity, AppBackupManagerActivity.class));
                return;
            case 27:
            default:
                ((TelsaRaSettingsActivity) target).titleBar.setTitleMode(TitleBar.TitleMode.Search);
                return;
        }
    }

    @Override
    public final void onToggleChanged(int id, boolean isChecked) {
        // This method never reads kind, so for every kind target must be the license debug
        // activity.
        LicenseDebugActivity licenseDebugActivity = (LicenseDebugActivity) this.target;
        int defaultValue = LicenseDebugActivity.NO_ITEM_ID;
        licenseDebugActivity.getClass();
        // Only toggle id 2 is handled. It stores the new checked state and then rebuilds the rows
        // so they show it. Other ids change nothing.
        if (id == 2) {
            prefs.PreferenceStore.instance.putBoolean(licenseDebugActivity, "always_check_license_when_enter_main_ui ", isChecked);
            licenseDebugActivity.setupItems();
        }
    }

    @Override
    public final void produce(stream.CreatedStream.Output sink) {
        app.lock.AppLockManager appLockManager = ((DisguiseLockPresenter) this.target).appLockManager;
        storage.DatabaseHolder databaseHolder = appLockManager.lockedAppDao;
        databaseHolder.getClass();
        ContentValues contentValues = new ContentValues();
        contentValues.put("disguise_lock", (Integer) 0);
        // Sets disguise_lock to 0 on every row of locked_app, because the null where-clause
        // matches all rows. update returns how many rows it changed.
        int update = ((database.DatabaseOpenHelper) databaseHolder.openHelper).getWritableDatabase().update("locked_app", contentValues, null, null);
        // Listeners hear of the config change only when at least one row changed. With zero rows
        // nothing is notified.
        if (update > 0) {
            ConfigChangeController.notifyChanged(13, appLockManager.context);
        }
        String message = "Do not disguise lock apps, succeed count: " + update;
        logging.Logger2 logger = DisguiseLockPresenter.LOG;
        logger.debug(message);
        // The sink always gets the count, even 0, through onSucceed first, and then onFinish.
        sink.onSucceed(update);
        sink.onFinish();
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Here target is the new video size itself, passed to the listener unchanged.
            case 1:
                app.media.VideoSize2 videoSize = (app.media.VideoSize2) target;
                ((app.media.PlayerEventsPublisher.PlayerEventListener) listener).onVideoSizeUpdated(videoSize);
                return;
            case 5:
                // Reports the holder's playbackState as it is when the event is dispatched.
                playback.PlayerStateHolder playerStateHolder = (playback.PlayerStateHolder) target;
                player.PlayerEvents.PlayerListener playerListener = (player.PlayerEvents.PlayerListener) listener;
                int defaultValue = playback.PlayerConstants.DEFAULT_VALUE;
                playerListener.onPlaybackStateChanged(playerStateHolder.playbackState);
                return;
            case 6:
                // Here target is the cue list, handed to the listener as is.
                List cues = (List) target;
                ((player.PlayerEvents.PlayerListener) listener).onCues(cues);
                return;
            default:
                ((playbackevents.PlaybackObserver) listener).getClass();
                return;
        }
    }

    @Override
    public final void onActionClicked() {
        // Any kind other than 29 ignores the click.
        switch (this.kind) {
            case 29: {
                // Undo on the downloads screen: the removed item comes back to the list.
                presenter.PresenterActivity presenterActivity = (WebBrowserDownloadsActivity) this.target;
                logging.Logger2 logger = WebBrowserDownloadsActivity.LOG;
                ((contract.DownloadsContract) presenterActivity.presenterHolder.getPresenter()).handleMessageBarAction();
                return;
            }
        }
    }

    @Override
    public final void onAvailable(deferred.Provider dependency) {
        crashanalytics.AnalyticsBridge bridge = (crashanalytics.AnalyticsBridge) this.target;
        bridge.getClass();
        crashlog.CrashLogger crashLogger = crashlog.CrashLogger.instance;
        crashLogger.debug("AnalyticsConnector now available.");
        // The dependency is resolved only now that it is available. The hub it returns receives
        // the forwarded events and the registration below.
        analyticshub.AnalyticsHub hub = (analyticshub.AnalyticsHub) dependency.get();
        analyticsevents.EventForwarder eventForwarder = new analyticsevents.EventForwarder();
        eventForwarder.hub = hub;
        crashanalytics.AnalyticsReceiver receiver = new crashanalytics.AnalyticsReceiver();
        // First tries to register the receiver under the "clx" origin. A null result means that
        // slot could not be taken.
        analyticshub.Registration registration = hub.register("clx", receiver);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            // Fallback origin. Succeeding only here logs the advice to update the analytics SDK.
            registration = hub.register("crash", receiver);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // Both attempts failed, so no sinks are wired and the bridge keeps what it had.
        if (registration == null) {
            crashLogger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
            return;
        }
        crashLogger.debug("Registered Firebase Analytics listener.");
        analyticsevents.BreadcrumbCollector collector = new analyticsevents.BreadcrumbCollector();
        // Events reach the hub through eventForwarder, with millisecond timing.
        analyticsevents.TimedEventLogger eventLogger = new analyticsevents.TimedEventLogger(eventForwarder, TimeUnit.MILLISECONDS);
        // Holding the bridge's monitor, this copies the listeners queued before the hub existed
        // onto the new collector. It then gives receiver and bridge the same two sinks, so any
        // code synchronized on bridge sees all of this done together.
        synchronized (bridge) {
            for (breadcrumbs.BreadcrumbListener breadcrumbListener : (ArrayList<breadcrumbs.BreadcrumbListener>) bridge.pendingListeners) {
                collector.addListener(breadcrumbListener);
            }
            receiver.breadcrumbSink = collector;
            receiver.eventSink = eventLogger;
            bridge.breadcrumbSink = collector;
            bridge.eventSink = eventLogger;
        }
    }

    @Override
    public final void onResult(boolean success) {
        service.ServiceLauncher.Callback callback = (service.ServiceLauncher.Callback) this.target;
        logging.Logger2 logger = service.ServiceLauncher.LOGGER;
        // Relays the result to the wrapped callback held in target. A null target makes this call
        // do nothing.
        if (callback != null) {
            callback.onResult(success);
        }
    }

    @Override
    public final void onCheckFinished(boolean result) {
        PrepareScanVirusActivity prepareScanVirusActivity = (PrepareScanVirusActivity) this.target;
        logging.Logger2 logger = PrepareScanVirusActivity.logger;
        // The check result is passed straight to the prepare-scan screen.
        prepareScanVirusActivity.applyCheckResult(result);
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        maxads.AppOpenAdLoader.RevenueListener.Callback callback = ((maxads.AppOpenAdLoader.RevenueListener) this.target).callback;
        // With no callback set, the revenue event is dropped.
        if (callback != null) {
            // The callback must be an ArgsCallback whose target is the app-open loader and whose
            // two args are strings. Those two strings go to the revenue tracker as they are, with
            // the ad type fixed to AppOpen.
            handlers.ArgsCallback argsCallback = (handlers.ArgsCallback) callback;
            maxads.AppOpenAdLoader adLoader = (maxads.AppOpenAdLoader) argsCallback.target;
            String firstArg = (String) argsCallback.arg1;
            String secondArg = (String) argsCallback.arg2;
            logging.Logger2 logger = maxads.AppOpenAdLoader.LOGGER;
            adLoader.getClass();
            maxads.MaxAdRevenueTracker.getInstance().trackRevenue(adLoader.context, ads.AdType.AppOpen, maxAd, firstArg, secondArg, adLoader.adConfig);
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        updates.UpdateCallback callback = (updates.UpdateCallback) this.target;
        // Every failure of the update request is logged, even when no callback is present.
        UpdateByGPController.LOGGER.error("Failed to request update", exception);
        if (callback != null) {
            updates.UpdateCallbackImpl callbackImpl = (updates.UpdateCallbackImpl) callback;
            updates.UpdateHelper.LOGGER.debug("Update by GP unavailable, just go to the market");
            // The fallback opens the market page for the app's own package name, taken from the
            // controller's application context.
            String packageName = callbackImpl.controller.appContext.getPackageName();
            links.LinkBuilder.openMarket(callbackImpl.activity, packageName, "self", "update");
        }
    }

    @Override
    public final void onNativeAdLoaded() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 20:
                // Kind 20 shows the container and hides the placeholder first. Then it renders the
                // ad into that container with a fixed layout, the listed view ids and the
                // activity's scene id.
                NativeInterstitialActivity nativeInterstitialActivity = (NativeInterstitialActivity) target;
                nativeInterstitialActivity.adContainer.setVisibility(View.VISIBLE);
                nativeInterstitialActivity.placeholderView.setVisibility(View.GONE);
                nativeInterstitialActivity.nativeAd.showNativeAd(nativeInterstitialActivity.adContainer, new adsupport.NativeAdInfo(R.layout.view_ads_native_5, R.id.v_mediaViewContainer, R.id.iv_icon, R.id.tv_title, R.id.tv_body, R.id.v_options, R.id.btn_cta), nativeInterstitialActivity.sceneId, new app.ads.nativead.NativeInterstitialAdListener(nativeInterstitialActivity));
                return;
            case 25:
            default:
                DeviceStatusActivity deviceStatusActivity = (DeviceStatusActivity) target;
                logging.Logger2 logger = DeviceStatusActivity.logger;
                // A finishing activity is skipped, so no views are changed once it has begun
                // closing.
                if (deviceStatusActivity.isFinishing()) {
                    return;
                }
                ViewGroup viewGroup = (ViewGroup) deviceStatusActivity.findViewById(R.id.ll_ad_container);
                viewGroup.setBackgroundColor(-1);
                viewGroup.setVisibility(View.VISIBLE);
                deviceStatusActivity.findViewById(R.id.rl_native_ad_placeholder_1).setVisibility(View.GONE);
                // The ad is drawn with the default native layout and a fixed scene name. Show
                // failures go to AdShowFailedCallback.
                deviceStatusActivity.mAdPresenter.showNativeAd(viewGroup, adconfig.AdLayouts.defaultNativeLayout(), "N_DeviceStatus", new app.devicestatus.AdShowFailedCallback());
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 12 expects a Boolean result. Every other kind expects AppSetIdInfo, and its
            // target must be AndroidPlatform.
            case 12:
                RemoteConfigManager.a((RemoteConfigManager) target, (Boolean) result);
                return;
            default:
                AndroidPlatform.a((AndroidPlatform) target, (AppSetIdInfo) result);
                return;
        }
    }

    @Override
    public final Object then(Task task) throws Exception {
        messaging.MessagingRpc rpc = (messaging.MessagingRpc) this.target;
        rpc.getClass();
        // getResult(IOException.class) rethrows an IOException raised by the task as it is. Other
        // task failures surface as a runtime execution exception.
        Bundle bundle = ((Task<Bundle>) task).getResult(IOException.class);
        // No bundle at all counts as the service being unavailable.
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // The returned string comes from registration_id if present, otherwise from unregistered.
        // Only when both are missing is the error key read.
        String string = bundle.getString("registration_id");
        if (string == null) {
            string = bundle.getString("unregistered");
            if (string == null) {
                String error = bundle.getString("error");
                // An RST error becomes INSTANCE_ID_RESET, and any other non-null error is thrown
                // with its own text. A bundle with none of the three keys is logged whole and
                // reported as service unavailable.
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return string;
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        seeking.SampleStreamInfo streamInfo = (seeking.SampleStreamInfo) this.target;
        // Converts microseconds to a sample index as timeUs times sampleRate divided by 1,000,000,
        // clamped to 0 through totalSamples minus 1. For example, 1,500,000 us at 44,100 Hz gives
        // 66,150, kept if the stream is longer; a negative time clamps to 0.
        return mediautil.MediaUtil.clamp((timeUs * streamInfo.sampleRate) / 1000000, 0L, streamInfo.totalSamples - 1);
    }

    @Override
    public final void invokeAfterIteration(Object listener, registry.FlagBits flags) {
        androidx.media3.exoplayer.e_2 player = (androidx.media3.exoplayer.e_2) this.target;
        app.media.PlayerEventsPublisher.PlayerEventListener playerEventListener = (app.media.PlayerEventsPublisher.PlayerEventListener) listener;
        player.getClass();
        // Wraps the flags gathered in one iteration in an EventBundle for the listener. target is
        // cast but its state is not read.
        playerEventListener.onEventsDispatched(new app.media.PlayerEventsPublisher.EventBundle(flags));
    }
}
