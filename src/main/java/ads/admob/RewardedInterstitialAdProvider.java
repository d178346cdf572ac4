/*
 * Plugs the AdMob rewarded interstitial into FullScreenAdProviderBase. hasAd checks the held ad,
 * the unit id comes from rewardedInterstitialUnitId, and load calls RewardedInterstitialAd.load
 * with a RewardedInterstitialLoadCallback given this provider. Freshness, the one-minute in-flight
 * guard and retries come from the base class.
 */
package ads.admob;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.velvotra.core.AdListenerRegistry;
import com.velvotra.core.AdsManager;

import adsupport.AdConfig;
import logging.Logger2;

/**
 * Keeps at most one AdMob rewarded interstitial loaded; RewardedInterstitialLoadCallback takes the
 * result.
 */
public final class RewardedInterstitialAdProvider extends FullScreenAdProviderBase implements AdsManager.AppOpenLoader {
    public static final Logger2 logger = new Logger2("AdmobRewardedInterstitialAdProvider");

    /**
     * Checked by hasAd; nothing in this class assigns it.
     */
    public RewardedInterstitialAd rewardedInterstitialAd;

    public RewardedInterstitialAdProvider(Context context, AdListenerRegistry listenerRegistry) {
        super(logger, context, listenerRegistry);
    }

    @Override
    protected boolean hasAd() {
        return rewardedInterstitialAd != null;
    }

    @Override
    protected String unitId(AdConfig config) {
        return config.rewardedInterstitialUnitId;
    }

    @Override
    protected void load(String unitId, AdRequest request) {
        RewardedInterstitialAd.load(appContext, unitId, request,
                new RewardedInterstitialLoadCallback(this));
    }
}
