package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.velvotra.core.AdListenerRegistry;
import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;

import java.util.UUID;

import ads.AdType;
import adsupport.AdConfig;
import adsupport.FlashButtonConfig;
import appads.AdsSetup.AdsProviderImpl;
import l8.RetryHelper;
import logging.Logger2;

/**
 * Keeps at most one AdMob interstitial loaded and shows it for a scene.
 */
public final class AdmobInterstitialProvider implements AdsManager.FullScreenAdLoader {
    public static final Logger2 logger = new Logger2("AdmobInterstitialAdProvider");

    public final Context appContext;
    public final AdListenerRegistry listenerRegistry;
    public final AdsManager adsManager = AdsManager.getInstance();
    public final RetryHelper retryState = new RetryHelper();
    public InterstitialAd interstitialAd;
    public long loadedTime;
    /** Elapsed-realtime ms when the pending request started; 0 while none is pending. */
    public long lastLoadTime;

    public AdmobInterstitialProvider(Context context, AdListenerRegistry listenerRegistry) {
        this.appContext = context.getApplicationContext();
        this.listenerRegistry = listenerRegistry;
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && FlashButtonConfig.isAdFresh(loadedTime);
    }

    @Override
    public void pauseLoading() {
        logger.debug("==> pauseLoadAd");
        retryState.reset();
    }

    @Override
    public void resumeLoading() {
        logger.debug("==> resumeLoadAd");
        if (!isReady() && (lastLoadTime <= 0 || SystemClock.elapsedRealtime() - lastLoadTime >= 60000)) {
            loadAd();
        }
    }

    @Override
    public void loadAd() {
        retryState.reset();
        doLoadAd();
    }

    public void doLoadAd() {
        logger.debug("==> doLoadAd, retriedTimes: " + retryState.retriedTimes);
        AdConfig config = adsManager.config;
        if (config == null || TextUtils.isEmpty(config.interstitialUnitId)) {
            return;
        }
        if (isReady() || lastLoadTime > 0 && SystemClock.elapsedRealtime() - lastLoadTime < 60000) {
            logger.debug("Skip loading, already loaded or loading");
            return;
        }
        if (!config.loadInBackground && !AdsAppStateController.isAppInForeground()) {
            logger.debug("Skip loading, not foreground");
            return;
        }
        if (!((AdsProviderImpl) adsManager.adProvider).shouldLoadAd()) {
            logger.debug("Skip loading, should not load");
            return;
        }
        lastLoadTime = SystemClock.elapsedRealtime();
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequestExtras.applyExtras(builder);
        InterstitialAd.load(appContext, config.interstitialUnitId, builder.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                logger.debug("==> onAdLoaded");
                interstitialAd = ad;
                retryState.reset();
                lastLoadTime = 0;
                loadedTime = SystemClock.elapsedRealtime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                logger.error("==> onAdFailedToLoad, errCode: " + loadAdError.getCode() + ", msg: " + loadAdError.getMessage(), null);
                interstitialAd = null;
                lastLoadTime = 0;
                retryState.scheduleRetry(AdmobInterstitialProvider.this::doLoadAd);
            }
        });
    }

    @Override
    public void showAd(Activity activity, final String scene, final AdsManager.AdCallback adCallback) {
        if (!((AdsProviderImpl) adsManager.adProvider).shouldShowAd(AdType.Interstitial, scene) || !isReady()) {
            logger.debug("Skip showAd, should not show or not ready");
            if (adCallback != null) {
                adCallback.onAdDone();
            }
            return;
        }
        final String requestId = UUID.randomUUID().toString();
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setOnPaidEventListener(adValue -> AdRevenueReporter.report(appContext, AdType.Interstitial, ad.getAdUnitId(),
                ad.getResponseInfo(), adValue, scene, requestId, listenerRegistry));
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (adCallback != null) {
                    adCallback.onAdShowed();
                }
                for (AdsManager.AdEventListener listener : listenerRegistry.listeners) {
                    listener.onAdFailed(AdType.Interstitial, scene, requestId);
                }
            }

            @Override
            public void onAdClicked() {
                for (AdsManager.AdEventListener listener : listenerRegistry.listeners) {
                    listener.onAdLoaded(AdType.Interstitial, scene, requestId);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (adCallback != null) {
                    adCallback.onAdDone();
                }
                doLoadAd();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
                doLoadAd();
                for (AdsManager.AdEventListener listener : listenerRegistry.listeners) {
                    listener.onAdClosed2(AdType.Interstitial, scene, requestId);
                }
            }
        });
        ad.show(activity);
    }
}
