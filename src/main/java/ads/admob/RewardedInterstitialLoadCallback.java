/*
 * Receives the result of a rewarded interstitial load and writes it back into the provider's
 * shared state. On success it stores the ad, a fresh load time and a reset retry count; on failure
 * it clears the ad and schedules a retry through the provider's retry helper.
 */
package ads.admob;

import android.os.SystemClock;

import com.velvotra.core.AdsManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;


import java.util.ArrayList;
import java.util.Iterator;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {

    public final RewardedInterstitialAdProvider provider;

    public RewardedInterstitialLoadCallback(RewardedInterstitialAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        RewardedInterstitialAdProvider.logger.error("==> onAdFailedToLoad, errorCode: " + loadAdError.getCode() + ", msg: " + loadAdError.getMessage(), null);
        RewardedInterstitialAdProvider adProvider = this.provider;
        adProvider.rewardedInterstitialAd = null;
        // Clearing lastLoadTime, as the native and rewarded failure paths also do, marks no
        // request as pending before the retry is scheduled.
        adProvider.lastLoadTime = 0L;
        adProvider.retryState.scheduleRetry(adProvider::doLoadAd);
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        RewardedInterstitialAdProvider.logger.debug("==> onAdLoaded");
        RewardedInterstitialAdProvider adProvider = this.provider;
        adProvider.rewardedInterstitialAd = rewardedInterstitialAd;
        adProvider.retryState.reset();
        // loadedTime uses elapsed realtime, so wall-clock changes do not affect it, and
        // lastLoadTime 0 ends the pending state.
        adProvider.loadedTime = SystemClock.elapsedRealtime();
        adProvider.lastLoadTime = 0L;
        ArrayList<AdsManager.AdEventListener> listeners = adProvider.listenerRegistry.listeners;
        if (!listeners.isEmpty()) {
            Iterator<AdsManager.AdEventListener> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().getClass();
            }
        }
    }
}
