/*
 * Loads one AdMob native ad at a time and hands it to a presenter. doLoadAd runs a chain of guards
 * before starting a request and stamps lastLoadTime; doLoadAd and resumeLoading treat a stamp
 * under 60 seconds old as a request still in flight, and NativeAdListener clears it on failure.
 * onBannerLoaded gives the held ad to a NativeAdPresenter, forgets it and immediately loads the
 * next one.
 */
package ads.admob;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import com.velvotra.core.AdListenerRegistry;
import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.perf.metrics.Trace;

import logging.Logger2;
import com.google.firebase.perf.FirebasePerformance;
import adsupport.AdConfig;
import adsupport.FlashButtonConfig;
import adsupport.HeldActivityHolder;
import l8.RetryHelper;
import app.analytics.AdLoadCallback;
import appads.AdsSetup.AdsProviderImpl;

public final class NativeAdProvider implements AdsManager.BannerLoader {
    public static final Logger2 logger = new Logger2("AdmobNativeAdProvider");
    public final AdListenerRegistry listenerRegistry;
    public final AdsManager velvoTraManager = AdsManager.getInstance();

    public NativeAd nativeAd;
    /**
     * Checked by the freshness rule in isReady; lastLoadTime is the elapsed-realtime stamp of the
     * latest started request, or 0 before any load and after a failure.
     */
    public long loadedTime;
    public long lastLoadTime;
    public Trace loadTrace;
    public final RetryHelper retryState;
    /**
     * Handed to the presenter along with the ad in onBannerLoaded, then cleared together with it.
     */
    public AdRequestInfo listener;

    /**
     * Ad listener base that carries the scene and request id of a rendering; both stay null until
     * a presenter renders the ad.
     */
    public static class AdRequestInfo extends AdListener {
        public String scene = null;
        public String requestId = null;
    }

    public NativeAdProvider(AdListenerRegistry listenerRegistry) {
        this.listenerRegistry = listenerRegistry;
        this.retryState = new RetryHelper();
    }

    @Override
    public final boolean isReady() {
        // A stale ad is kept in the field but is not reported as ready.
        return this.nativeAd != null && FlashButtonConfig.isAdFresh(this.loadedTime);
    }

    @Override
    public final void onBannerLoaded(AdsManager.NativeAdHolder nativeAdHolder) {
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd == null) {
            return;
        }
        // Only a NativeAdPresenter can take the ad; for any other holder it stays here. After
        // handover the fields are cleared so no second presenter receives the same ad, and the
        // next load starts at once.
        if (nativeAdHolder instanceof NativeAdPresenter) {
            ((NativeAdPresenter) nativeAdHolder).bindNativeAd(nativeAd, null, this.listener);
            this.nativeAd = null;
            this.listener = null;
            doLoadAd();
        }
    }

    @Override
    public final void pauseLoading() {
        logger.debug("==> pauseLoadAd");
        this.retryState.reset();
    }

    @Override
    public final void resumeLoading() {
        Logger2 log = logger;
        log.debug("==> resumeLoadAd");
        // Loads when no fresh ad is held and no request started in the last 60 seconds; for
        // example, a request started at elapsed 100000 ms blocks resumes until 160000 ms.
        if (!isReady() && (this.lastLoadTime <= 0 || SystemClock.elapsedRealtime() - this.lastLoadTime >= 60000)) {
            loadAd();
        } else {
            log.debug("Is ready or loading, no need to load ad");
        }
    }

    public final void doLoadAd() {
        String str;
        RetryHelper retryHelper = this.retryState;
        Logger2 log = logger;
        AdsManager adsManager = this.velvoTraManager;
        log.debug("==> doLoadAd, retriedTimes: " + ((long) retryHelper.retriedTimes));
        AdConfig adConfig = adsManager.config;
        // Without config the call returns silently, without even the skip log.
        if (adConfig == null) {
            return;
        }
        String adUnitId = adConfig.nativeUnitId;
        // Guards run in this order and the first that applies is logged as the reason; the held
        // activity is checked last because the loader is built from it.
        if (TextUtils.isEmpty(adUnitId)) {
            str = "NativeAdUnitId is empty, do not load";
        } else if (isReady()) {
            str = "Skip loading, already loaded";
        } else if (this.lastLoadTime > 0 && SystemClock.elapsedRealtime() - this.lastLoadTime < 60000) {
            str = "Skip loading, already loading";
        } else if (!adConfig.loadInBackground && !AdsAppStateController.isAppInForeground()) {
            str = "Skip loading, not foreground";
        } else if (!((AdsProviderImpl) adsManager.adProvider).shouldLoadAd()) {
            str = "Skip loading, should not load";
        } else {
            Activity heldActivity = HeldActivityHolder.getInstance().heldActivity;
            if (heldActivity == null) {
                str = "HeldActivity is empty, do not load";
            } else {
                // Stamping lastLoadTime before the request makes any call within the next minute
                // see it as already loading.
                this.lastLoadTime = SystemClock.elapsedRealtime();
                NativeAdListener nativeAdListener = new NativeAdListener(this);
                AdLoader adLoader = new AdLoader.Builder(heldActivity, adUnitId)
                        .forNativeAd(new AdLoadCallback(3, this, nativeAdListener))
                        .withAdListener(nativeAdListener)
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build();
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequestExtras.applyExtras(builder);
                adLoader.loadAd(builder.build());
                FirebasePerformance.getInstance().getClass();
                // A new trace is created for each request, replaces the previous one and starts
                // right after the request is sent.
                this.loadTrace = Trace.create("AdmobNativeAdLoad");
                this.loadTrace.start();
                return;
            }
        }
        log.debug(str);
    }

    @Override
    public final void loadAd() {
        // An explicit load resets the retry count, while the retry path calls doLoadAd directly so
        // the count is not reset there.
        this.retryState.reset();
        doLoadAd();
    }
}
