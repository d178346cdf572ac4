package ads.admob;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.velvotra.core.AdListenerRegistry;
import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;

import adsupport.AdConfig;
import adsupport.FlashButtonConfig;
import appads.AdsSetup.AdsProviderImpl;
import l8.RetryHelper;
import logging.Logger2;

/**
 * Keeps at most one AdMob rewarded interstitial loaded; RewardedInterstitialLoadCallback takes the
 * result.
 */
public final class RewardedInterstitialAdProvider implements AdsManager.AppOpenLoader {
    public static final Logger2 logger = new Logger2("AdmobRewardedInterstitialAdProvider");

    public final Context appContext;
    public final AdListenerRegistry listenerRegistry;
    public final AdsManager adsManager = AdsManager.getInstance();
    public final RetryHelper retryState = new RetryHelper();
    public RewardedInterstitialAd rewardedInterstitialAd;
    public long loadedTime;
    /** Elapsed-realtime ms when the pending request started; 0 while none is pending. */
    public long lastLoadTime;

    public RewardedInterstitialAdProvider(Context context, AdListenerRegistry listenerRegistry) {
        this.appContext = context.getApplicationContext();
        this.listenerRegistry = listenerRegistry;
    }

    @Override
    public boolean isReady() {
        return rewardedInterstitialAd != null && FlashButtonConfig.isAdFresh(loadedTime);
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
        if (config == null || TextUtils.isEmpty(config.rewardedInterstitialUnitId)) {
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
        RewardedInterstitialAd.load(appContext, config.rewardedInterstitialUnitId, builder.build(),
                new RewardedInterstitialLoadCallback(this));
    }
}
