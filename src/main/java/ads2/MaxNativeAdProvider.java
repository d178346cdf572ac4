/*
 * Keeps one AppLovin MAX native ad preloaded and hands it to presenters on demand. Before creating
 * a new loader, doLoadAd runs a chain of guards: config and unit id present, no fresh ad already
 * held, no load started in the last 60 seconds, foreground unless background loading is allowed,
 * provider policy, and a held Activity. NativeAdLoadListener writes ad, lastLoadedTime and
 * loadStartTime back on completion. onBannerLoaded moves the ad and loader into a
 * MaxNativeAdPresenter and immediately starts the next load.
 */
package ads2;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import com.velvotra.core.AdListenerRegistry;
import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;
import com.velvotra.core.AdsManager.BannerLoader;
import com.velvotra.core.AdsManager.NativeAdHolder;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.firebase.perf.metrics.Trace;

import adsupport.AdConfig;
import adsupport.FlashButtonConfig;
import adsupport.HeldActivityHolder;
import l8.RetryHelper;
import appads.AdsSetup.AdsProviderImpl;
import logging.Logger2;
import com.google.firebase.perf.FirebasePerformance;

public final class MaxNativeAdProvider implements BannerLoader {
    public static final Logger2 log = new Logger2("MaxNativeAdProvider");
    public final AdListenerRegistry config;
    public final RetryHelper retryScheduler;
    public final AdsManager adManager;
    public MaxAd ad;
    /**
     * Both times are SystemClock.elapsedRealtime values; a loadStartTime of 0 means no load is in
     * flight.
     */
    public long lastLoadedTime;
    public long loadStartTime;
    public MaxNativeAdLoader loader;
    public Trace loadTrace;

    public MaxNativeAdProvider(AdListenerRegistry config) {
        this.config = config;
        this.adManager = AdsManager.getInstance();
        this.retryScheduler = new RetryHelper();
    }

    @Override
    public final boolean isReady() {
        // A held ad counts only while FlashButtonConfig still treats its load time as fresh; a
        // stale ad reads as not ready, which lets doLoadAd replace it.
        if (ad == null) {
            return false;
        }

        if (!FlashButtonConfig.isAdFresh(lastLoadedTime)) {
            return false;
        }

        return true;
    }

    @Override
    public final void onBannerLoaded(NativeAdHolder nativeAdHolder) {
        if (ad == null || loader == null) {
            return;
        }

        // Only a MAX presenter takes the ad. Ownership passes to the presenter, so both fields are
        // cleared before reloading and doLoadAd's cleanup cannot destroy the loader just handed
        // over.
        if (nativeAdHolder instanceof MaxNativeAdPresenter) {
            MaxNativeAdPresenter nativeAdPresenter = (MaxNativeAdPresenter) nativeAdHolder;
            nativeAdPresenter.bindNativeAd(ad, loader, null);
            ad = null;
            loader = null;
            doLoadAd();
        }
    }

    @Override
    public final void pauseLoading() {
        log.info("==> pauseLoadAd");
        // Pausing only resets the retry scheduler; the current loader and ad are left as they are.
        retryScheduler.reset();
    }

    @Override
    public final void resumeLoading() {
        log.info("==> resumeLoadAd");

        // A load older than a minute no longer blocks: started at 10,000 ms and now 75,000 ms
        // gives 65,000 ≥ 60,000, so a new load begins.
        if (!isReady() && (loadStartTime <= 0 || (SystemClock.elapsedRealtime() - loadStartTime) >= 60 * 1000)) {
            loadAd();
        } else {
            log.info("Is ready or loading, no need to load ad");
        }
    }

    public final void doLoadAd() {
        log.info("==> doLoadAd, retriedTimes: " + retryScheduler.retriedTimes);

        AdConfig adConfig = adManager.config;
        if (adConfig == null) {
            return;
        }

        String nativeAdUnitId = adConfig.nativeUnitId;
        if (TextUtils.isEmpty(nativeAdUnitId)) {
            log.info("NativeAdUnitId is empty, do not load");
            return;
        }

        if (isReady()) {
            log.info("Skip loading, already loaded");
            return;
        }

        if (loadStartTime > 0 && (SystemClock.elapsedRealtime() - loadStartTime) < 60 * 1000) {
            log.info("Skip loading, already loading");
            return;
        }

        if (!adConfig.loadInBackground && !AdsAppStateController.isAppInForeground()) {
            log.info("Skip loading, not foreground");
            return;
        }

        AdsProviderImpl adProvider = (AdsProviderImpl) adManager.adProvider;
        if (!adProvider.shouldLoadAd()) {
            log.info("Skip loading, should not load");
            return;
        }

        Activity activity = HeldActivityHolder.getInstance().heldActivity;
        if (activity == null) {
            log.info("HeldActivity is empty, do not load");
            return;
        }

        // The previous loader, and any ad it still holds, are destroyed before the replacement, so
        // only one loader is live at a time.
        if (loader != null) {
            if (ad != null) {
                loader.destroy(ad);
                ad = null;
            }
            loader.destroy();
        }
        loadStartTime = SystemClock.elapsedRealtime();
        loader = new MaxNativeAdLoader(nativeAdUnitId, activity);
        loader.setNativeAdListener(new NativeAdLoadListener(this));
        loader.loadAd();

        // The trace starts after loadAd is issued and is stopped only in onNativeAdLoaded; the
        // next load replaces it.
        FirebasePerformance.getInstance();
        loadTrace = Trace.create("MaxNativeAdLoad");
        loadTrace.start();
    }

    @Override
    public final void loadAd() {
        // A caller-triggered load starts with a zeroed retry count, unlike retries, which call
        // doLoadAd directly.
        retryScheduler.reset();
        doLoadAd();
    }
}
