/*
 * Supplies the interstitial parts that FullScreenAdProviderBase needs: the held ad, the unit id
 * and the load call. The load callback either stores the ad with its load time, or clears it and
 * schedules a retry through doLoadAd. showAd removes the held ad from the field before showing it.
 * It connects the ad's paid, shown, clicked, failed and dismissed events to the revenue reporter,
 * the caller's callback and the registry listeners under one request id. After a failed show or a
 * dismissal it starts the next load.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.velvotra.core.AdListenerRegistry;
import com.velvotra.core.AdsManager;

import java.util.UUID;

import ads.AdType;
import adsupport.AdConfig;
import appads.AdsSetup.AdsProviderImpl;
import logging.Logger2;

/**
 * Keeps at most one AdMob interstitial loaded and shows it for a scene.
 */
public final class AdmobInterstitialProvider extends FullScreenAdProviderBase implements AdsManager.FullScreenAdLoader {
    public static final Logger2 logger = new Logger2("AdmobInterstitialAdProvider");

    public InterstitialAd interstitialAd;

    public AdmobInterstitialProvider(Context context, AdListenerRegistry listenerRegistry) {
        super(logger, context, listenerRegistry);
    }

    @Override
    protected boolean hasAd() {
        return interstitialAd != null;
    }

    @Override
    protected String unitId(AdConfig config) {
        return config.interstitialUnitId;
    }

    @Override
    protected void load(String unitId, AdRequest request) {
        InterstitialAd.load(appContext, unitId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                logger.debug("==> onAdLoaded");
                interstitialAd = ad;
                // Clearing lastLoadTime ends the one-minute pending window, so a later doLoadAd is
                // not skipped as "loading".
                retryState.reset();
                lastLoadTime = 0;
                // This time starts the one-hour freshness window that isReady checks.
                loadedTime = SystemClock.elapsedRealtime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                logger.error("==> onAdFailedToLoad, errCode: " + loadAdError.getCode() + ", msg: " + loadAdError.getMessage(), null);
                interstitialAd = null;
                // Zeroing lastLoadTime lets the retried doLoadAd pass the in-flight check instead
                // of being skipped for a minute.
                lastLoadTime = 0;
                // The retry goes through doLoadAd, not loadAd, so the retry state is not reset
                // between attempts.
                retryState.scheduleRetry(AdmobInterstitialProvider.this::doLoadAd);
            }
        });
    }

    @Override
    public void showAd(Activity activity, final String scene, final AdsManager.AdCallback adCallback) {
        // If showing is not allowed or not ready (no ad, or loaded an hour or more ago), the
        // caller still gets onAdDone at once so it can carry on.
        if (!((AdsProviderImpl) adsManager.adProvider).shouldShowAd(AdType.Interstitial, scene) || !isReady()) {
            logger.debug("Skip showAd, should not show or not ready");
            if (adCallback != null) {
                adCallback.onAdDone();
            }
            return;
        }
        // One id per show ties this ad's revenue, impression, click and close events together.
        final String requestId = UUID.randomUUID().toString();
        InterstitialAd ad = interstitialAd;
        // Removing the ad before showing makes isReady false from here on, so the same ad is never
        // shown twice.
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
                    listener.onAdImpression(AdType.Interstitial, scene, requestId);
                }
            }

            @Override
            public void onAdClicked() {
                for (AdsManager.AdEventListener listener : listenerRegistry.listeners) {
                    listener.onAdClicked(AdType.Interstitial, scene, requestId);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (adCallback != null) {
                    // A failed show ends with onAdDone, like a skipped one, and then reloads
                    // because the ad was already removed from the field.
                    adCallback.onAdDone();
                }
                doLoadAd();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
                // The reload starts before the registry listeners hear of the close.
                doLoadAd();
                for (AdsManager.AdEventListener listener : listenerRegistry.listeners) {
                    listener.onAdClosed2(AdType.Interstitial, scene, requestId);
                }
            }
        });
        ad.show(activity);
    }
}
