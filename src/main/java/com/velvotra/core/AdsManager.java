/*
 * Acts as the central entry point that ad placements call to preload, check and show ads of each
 * type, delegating the real work to an AdsProvider implementation and to per-type loaders held in
 * fields. Setup depends on two flags: startLoading sets loadingStarted, and initializeIfNeeded
 * proceeds only once both ready and loadingStarted are true. It then ties app foreground and
 * background events to resuming and pausing loaders, watches for network availability, configures
 * the implementation and starts consent loading. Until initialized is true, banner and native
 * requests get pending presenters queued in pendingRequests.
 */
package com.velvotra.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import appads.AdsSetup.AdsProviderImpl;

import admodel.AdEventType;
import ads.AdType;

import adsupport.AdConfig;
import adsbase.AdLoadResult;
import adsupport.AdsProviderRegistry;
import adsupport.HeldActivityHolder;
import adsupport.NativeAdInfo;

import app.permission.ui.BaseActivity;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.AudienceNetworkAds;

import logging.Logger2;

import fancy.lib.videocompress.ui.activity.MainActivityAdListener;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

import java.util.UUID;

import ads.admob.NativeAdProvider;

/**
 * Ads facade for different Ad Makers ( implementations ).
 */
public final class AdsManager {
    public static final Logger2 LOG = Logger2.forClass(AdsManager.class);

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed manager.
     */
    public static volatile AdsManager instance;

    public Application application;
    public AdConfig config;
    public FullScreenAdLoader interstitialLoader;
    public VideoAdLoader rewardedLoader;
    public BannerLoader bannerLoader;
    public BannerAdFactory bannerFactory;
    public AppOpenLoader nativeLoader;
    public InterstitialAdLoader appOpenLoader;
    public AdsProvider adsImplementation;
    public AdsProviderRegistry adProvider;
    /**
     * Decides whether requests get real or pending presenters, and whether a return to the
     * foreground resumes every loader or only the app open one.
     */
    public volatile boolean initialized = false;
    public volatile boolean ready = false;
    public volatile boolean loadingStarted = false;
    /**
     * Passed to setBannerEnabled during initialization, before initialize() runs.
     */
    public boolean consentRequired = false;
    /**
     * Passed to setDebugEnabled during initialization.
     */
    public boolean autoLoadDisabled = false;
    /**
     * When set, a return to the foreground resumes no loader.
     */
    public boolean adsDisabledFlag = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AdEventListenerList eventListeners = new AdEventListenerList();
    /**
     * Banner and native requests made before initialization are kept here.
     */
    public final PendingAdPresenters pendingRequests = new PendingAdPresenters();

    public static AdsManager getInstance() {
        if (instance == null) {
            synchronized (AdsManager.class) {
                if (instance == null) {
                    instance = new AdsManager();
                }
            }
        }

        return instance;
    }

    public static void markStartTime() {
        StartTimeRecorder recorder = StartTimeRecorder.getInstance();
        // elapsedRealtime counts from boot, including deep sleep, so the mark is unaffected by
        // wall-clock changes.
        recorder.startTime = SystemClock.elapsedRealtime();
    }

    public static void setHeldActivity(Activity activity) {
        // The activity must not be null, since the log line reads its class before any check.
        LOG.debug("setHeldActivity, heldActivity: " + activity.getClass().getSimpleName());
        // Only the first activity is kept; later calls only log.
        if (HeldActivityHolder.getInstance().heldActivity == null) {
            HeldActivityHolder.getInstance().heldActivity = activity;
        }
    }

    public final void startLoading() {
        LOG.debug("==> startLoading");
        // Repeat calls return here, so this path attempts initialization at most once.
        if (loadingStarted) {
            return;
        }

        loadingStarted = true;
        initializeIfNeeded();
    }

    /** A system permission screen is about to cover the app: no app open ad loads meanwhile. */
    public final void onPermissionRequested() {
        LOG.debug("Permission requested, pause loading app open ads");
        // Before the loaders are set, this does nothing.
        if (appOpenLoader != null) {
            appOpenLoader.pauseLoading();
        }
    }

    /** Starts loading an ad of the type ahead of its placement, if that placement may show ads. */
    public final void preloadAd(AdType adType, String unitId) {
        if (!shouldShowAd(adType, unitId)) {
            return;
        }
        // Each type picks its own loader field; an unknown type, or a loader that is not yet set,
        // gives null and the call returns without loading.
        AdLoadable loader = adType == AdType.Interstitial ? interstitialLoader
                : adType == AdType.Rewarded ? rewardedLoader
                : adType == AdType.Native ? nativeLoader
                : adType == AdType.Banner ? bannerLoader
                : adType == AdType.AppOpen ? appOpenLoader : null;
        // A loader that already holds a ready ad is not asked to load again.
        if (loader != null && !loader.isReady()) {
            loader.loadAd();
        }
    }

    /** Whether ads are on and the placement of this type may show one. */
    public final boolean shouldShowAd(AdType adType, String unitId) {
        // Returns false whenever no provider is set, so callers may use it before setup.
        return adProvider != null && adProvider.isAdsEnabled() && adProvider.shouldShowAd(adType, unitId);
    }

    /** The activity the ads are shown over until the first screen takes over. */
    public final void registerActivity(Activity activity) {
        setHeldActivity(activity);
    }

    public final void initializeIfNeeded() {
        // Both ready and loadingStarted must be true; if ready is still false when startLoading
        // runs, this returns and has to be called again later.
        if (!ready) {
            return;
        }
        if (!loadingStarted) {
            return;
        }
        LOG.debug("==> doInitializeIfNeeded");
        AdsAppStateController appStateController = AdsAppStateController.getInstance();
        // Before initialization, a return to the foreground resumes only the app open loader;
        // after it, all five loaders are resumed, unless adsDisabledFlag is set.
        AdsAppStateController.AppStateListener appStateListener = new AdsAppStateController.AppStateListener() {

            @Override
            public void onAppForeground() {
                LOG.debug("==> onAppGoForeground");
                if (initialized) {
                    if (!adsDisabledFlag) {
                        LOG.info("Resume ads loading");
                        resumeLoadingAds(AdsManager.this);
                    } else {
                        LOG.debug("Auto ads loading is disabled, don't resume ads loads");
                    }
                } else {
                    if (!adsDisabledFlag) {
                        LOG.info("Load app open immediately, even when initialization is not done yet");
                        appOpenLoader.resumeLoading();
                    } else {
                        LOG.debug("Auto ads loading is disabled, don't resume loading app open ads");
                    }
                }
            }

            @Override
            public void onAppBackground() {
                LOG.debug("==> onAppGoBackground");
                // When background loading is allowed, nothing is paused, not even the app open
                // loader.
                if (config.loadInBackground) {
                    LOG.debug("Allow background loading, NO need to pause load ads");
                    return;
                }

                if (initialized) {
                    LOG.info("Pause ads loading");
                    LOG.debug("==> pauseLoadAds");
                    appOpenLoader.pauseLoading();
                    interstitialLoader.pauseLoading();
                    rewardedLoader.pauseLoading();
                    nativeLoader.pauseLoading();
                    bannerLoader.pauseLoading();
                }

                // Reached whether or not initialization has finished, so app open loading pauses
                // in the background in both cases.
                AdsManager.this.appOpenLoader.pauseLoading();
            }
        };
        appStateController.listeners.add(appStateListener);
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // Only networks that offer internet access are reported.
        NetworkRequest networkRequest = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        try {
            // Taken before registering so the callback can tell how long after registration a
            // network became available.
            long startTime = SystemClock.elapsedRealtime();
            connectivityManager.registerNetworkCallback(networkRequest, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    long elapsedTime = SystemClock.elapsedRealtime() - startTime;
                    // Availability reported less than a second after registration, such as for a
                    // network already connected at that moment, is ignored; only later arrivals
                    // post work to the main thread.
                    if (elapsedTime < 1000) {
                        return;
                    }
                    LOG.debug("==> onNetworkAvailable");
                    mainHandler.post(new androidx.compose.ui.platform.q_2(this, 6));
                }
            });
        } catch (Exception e) {
            LOG.error(null, e);
        }
        long startTime = SystemClock.elapsedRealtime();
        // adProvider must be an AdsProviderImpl here, or the cast throws.
        AudienceNetworkAds.initialize(((AdsProviderImpl) adProvider).getContext());
        // Banner enabling is set before initialize(), and the remaining settings are applied after
        // it using values from config.
        adsImplementation.setBannerEnabled(consentRequired);
        adsImplementation.initialize();
        adsImplementation.setDebugEnabled(autoLoadDisabled);
        adsImplementation.setAutoLoadEnabled(config.autoLoadEnabled);
        adsImplementation.setAppOpenEnabled(config.appOpenEnabled);
        adsImplementation.setTestDeviceIds2(config.testDeviceIds);
        // Consent settings load with an AdLoadResult that holds this manager and the second start
        // time.
        adsImplementation.loadConsentConfig(config.consentConfig, new AdLoadResult(this, startTime));
        // App open loading is requested right after the consent request is issued.
        appOpenLoader.loadAd();
    }

    public final void notifyAdShowed(AdType adType, String mediationAdUnitId) {
        if (!eventListeners.listeners.isEmpty()) {
            for (AdEventListener listener : eventListeners.listeners) {
                listener.onAdShowed2(adType, mediationAdUnitId);
            }
        }

        adType.ordinal();
    }

    /**
     * Whether interstitial ad is ready.
     */
    public final boolean isInterstitialLoaderReady() {
        return interstitialLoader != null && interstitialLoader.isReady();
    }

    public final boolean isBannerLoaderReady() {
        return bannerLoader != null && bannerLoader.isReady();
    }

    /**
     * All five loaders must be set, since none of them is null-checked here.
     */
    public final void loadAds() {
        LOG.debug("==> loadAds");
        appOpenLoader.loadAd();
        interstitialLoader.loadAd();
        rewardedLoader.loadAd();
        nativeLoader.loadAd();
        bannerLoader.loadAd();

    }

    public static void resumeLoadingAds(AdsManager manager) {
        LOG.debug("==> resumeLoadAds");
        manager.appOpenLoader.resumeLoading();
        manager.interstitialLoader.resumeLoading();
        manager.rewardedLoader.resumeLoading();
        manager.nativeLoader.resumeLoading();
        manager.bannerLoader.resumeLoading();
    }

    /**
     * Show ad with unitId in activity.
     */
    public final void showInterstitialAd(Activity activity, String unitId, final AdCallback adCallback) {
        // Without a config or an interstitial loader, the callback gets onAdDone at once, so the
        // caller can continue as if the ad had finished; a null callback is allowed.
        if (config != null && interstitialLoader != null) {
            interstitialLoader.showAd(activity, unitId, adCallback);
        } else {
            if (adCallback != null) {
                adCallback.onAdDone();
            }
        }
    }

    public final BannerAdPresenter createBannerAdPresenter(Activity activity, ViewGroup adContainer, String adUnitName, AdShowListener listener) {
        // Before initialization the caller gets a pending presenter, which is also kept in
        // pendingRequests.
        if (!initialized) {
            LOG.debug("Ads is not initialized, create PendingBannerAdPresenter");
            PendingAdPresenters.PendingBannerAdPresenter presenter =
                    pendingRequests.new PendingBannerAdPresenter(activity, adContainer, adUnitName, listener);
            pendingRequests.bannerPresenters.add(presenter);
            return presenter;
        }
        // After initialization a banner is created only when the banner unit id is non-empty, ads
        // are enabled and the placement is allowed; otherwise callers receive null and must handle
        // it.
        if (!TextUtils.isEmpty(config.bannerUnitId) && adProvider.isAdsEnabled() && adProvider.shouldShowAd(AdType.Banner, adUnitName)) {
            return bannerFactory.createBannerAd(activity, adContainer, adUnitName, listener);
        }

        return null;
    }

    public final NativeAdPresenter2 createNativeAdPresenter(NativeAdLoadedListener listener) {
        if (!this.initialized) {
            LOG.debug("Ads is not initialized, create PendingNativeAdPresenter");
            PendingAdPresenters.PendingNativeAdPresenter presenter =
                    pendingRequests.new PendingNativeAdPresenter(listener);
            pendingRequests.nativePresenters.add(presenter);
            return presenter;
        }

        if (!TextUtils.isEmpty(config.nativeUnitId) && adProvider.isAdsEnabled()) {
            // The listener is attached before the holder is handed to the banner loader, because
            // bindNativeAd calls it.
            NativeAdHolder<?, ?, ?> holder = adsImplementation.getNativeAdPresenter();
            holder.loadedListener = listener;
            // The handoff is posted to the main looper, so it runs later rather than inside this
            // call.
            mainHandler.post(() -> bannerLoader.onBannerLoaded(holder));
            return holder;
        }

        return null;
    }

    public final void notifyAdNotShown(AdType adType, String mediationAdUnitId, String mediationAdapter) {
        if (!eventListeners.listeners.isEmpty()) {
            for (AdEventListener listener : eventListeners.listeners) {
                listener.onAdNotShown(adType, mediationAdUnitId, mediationAdapter);
            }
        }
    }

    public final boolean isAdReady(AdType adType, String unitId) {
        // Returns true when the provider allows the placement and config has a non-empty unit id
        // for the type; no loader is consulted, so the ad need not be loaded.
        return adProvider != null && adProvider.shouldShowAd(adType, unitId) && config != null && !TextUtils.isEmpty(config.getUnitId(adType));
    }

    public final void setConfig(AdConfig adConfig) {
        // adConfig must not be null while an implementation is set, since its fields are read
        // right away; otherwise initializeIfNeeded reads the new config later.
        config = adConfig;

        // Apply config to the ads implementation if one is set
        if (adsImplementation != null) {
            adsImplementation.setAutoLoadEnabled(config.autoLoadEnabled);
            adsImplementation.setAppOpenEnabled(config.appOpenEnabled);
            adsImplementation.setTestDeviceIds2(config.testDeviceIds);
        }
    }

    /**
     * AdsManager interface for ad event notification.
     */
    public interface AdEventListener {
        /**
         * Notify ad clicked.
         */
        default void onAdClicked(AdType adType, String mediationAdUnitId, String mediationAdapter) {
        }

        /**
         * Notify ad showed.
         */
        default void onAdShowed2(AdType adType, String mediationAdUnitId) {
        }

        /**
         * Like the other methods here, this has an empty default, so a listener overrides only the
         * events it needs.
         */
        default void onAdImpression(AdType adType, String mediationAdUnitId, String mediationAdapter) {
        }

        default void onAdNotShown(AdType adType, String mediationAdUnitId, String mediationAdapter) {
        }

        /**
         * Notify ad closed.
         */
        default void onAdClosed2(AdType adType, String mediationAdUnitId, String mediationAdapter) {
        }

        default void onAdEvent(AdEventType eventType) {
        }
    }

    public interface AdsMarker {
    }

    /**
     * Common loader contract used by preloadAd and by the pause and resume passes, which are
     * driven by app background and foreground events.
     */
    public interface AdLoadable {
        void loadAd();

        boolean isReady();

        void pauseLoading();

        void resumeLoading();
    }

    public interface FullScreenAdLoader extends AdLoadable {
        void showAd(Activity activity, String unitId, final AdCallback adCallback);
    }

    public interface InterstitialAdLoader extends AdLoadable {
        void loadAndShow(BaseActivity activity, String adUnitName, AdInteractionListener listener);
    }

    public interface VideoAdLoader extends AdLoadable {
        void showVideoAd(VideoCompressMainActivity activity, MainActivityAdListener callback);
    }

    public interface BannerAdFactory {
        BannerAdPresenter createBannerAd(Activity activity, ViewGroup adContainer, String unitId, AdShowListener listener);
    }

    public interface BannerLoader extends AdLoadable {
        void onBannerLoaded(NativeAdHolder banner);
    }

    public interface AppOpenLoader extends AdLoadable {
    }

    public interface AdInteractionListener {
        default void onAdShowed() {
        }

        default void onAdClicked() {
        }

        default void onAdClosed() {
        }

        default void onAdAction() {
        }
    }

    public interface AdShowListener {
        default void onAdShowed() {
        }
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded();
    }

    public interface AdCallback {
        default void onAdDone() {
        }

        default void onAdClosed() {
        }

        default void onAdShowed() {
        }
    }

    public interface BannerAdPresenter {

        void pause();

        void resume();

        void destroy();
    }

    public interface NativeAdPresenter2 {

        void showNativeAd(ViewGroup container, NativeAdInfo nativeAdInfo, String caller, AdShowedCallback callback);

        void destroy();
    }

    public interface AdShowedCallback {
        default void onAdDone() {
        }

        default void onAdShowed() {
        }
    }

    /**
     * Base class for native presenters; the ad, loader and listener types are left generic and are
     * filled in by bindNativeAd through unchecked casts.
     */
    public static abstract class NativeAdHolder<NativeAd, NativeAdLoader, NativeAdListener> implements NativeAdPresenter2 {
        public String requestId;
        public NativeAd nativeAd;
        public NativeAdLoader nativeAdLoader;
        public NativeAdListener nativeAdListener;
        public NativeAdLoadedListener loadedListener;
        public boolean destroyed = false;

        @Override
        public final void showNativeAd(ViewGroup container, NativeAdInfo nativeAdInfo, String caller, AdShowedCallback callback) {
            renderNativeAd(container, nativeAdInfo, caller, callback);
        }

        public abstract void renderNativeAd(ViewGroup container, NativeAdInfo nativeAdInfo, String caller, AdShowedCallback callback);

        public abstract void releaseAd();

        public final void bindNativeAd(Object nativeAd, MaxNativeAdLoader nativeAdLoader, NativeAdProvider.AdRequestInfo nativeAdListener) {
            // Each bind gets a fresh random request id.
            this.requestId = UUID.randomUUID().toString();
            this.nativeAd = (NativeAd) nativeAd;
            this.nativeAdLoader = (NativeAdLoader) nativeAdLoader;
            this.nativeAdListener = (NativeAdListener) nativeAdListener;
            // loadedListener must already be set, as createNativeAdPresenter does, or this throws
            // NullPointerException.
            this.loadedListener.onNativeAdLoaded();
        }

        @Override
        public final void destroy() {
            // The subclass releases its ad first; destroyed is set only after releaseAd returns,
            // so it stays false if releaseAd throws.
            releaseAd();
            destroyed = true;
        }
    }
}
