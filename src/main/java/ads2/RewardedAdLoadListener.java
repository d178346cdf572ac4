/*
 * Receives load results for MaxRewardedAdProvider. Success clears retry state and the in-flight
 * time, records the load time for the freshness check and stops the trace. Failure clears the
 * in-flight time and schedules doLoadAd(false) through the retry helper.
 */
package ads2;

import android.os.SystemClock;

import com.velvotra.core.AdsManager.AdEventListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import java.util.ArrayList;

public final class RewardedAdLoadListener extends MaxRewardedAdProvider.RewardedAdLoadAdapter {
    public final MaxRewardedAdProvider provider;

    public RewardedAdLoadListener(MaxRewardedAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        MaxRewardedAdProvider.log.info("==> onAdLoaded, revenue: " + ad.getRevenue());

        // The ad is not stored here, because the provider already holds the MaxRewardedAd
        // instance; isReady combines that instance with lastLoadedTime.
        provider.retryScheduler.reset();
        provider.lastLoadedTime = SystemClock.elapsedRealtime();
        provider.loadStartTime = 0L;

        ArrayList<AdEventListener> adEventListeners = provider.config.listeners;
        if (!adEventListeners.isEmpty()) {
            for (AdEventListener eventListener : adEventListeners) {
                eventListener.getClass();
            }
        }

        if (provider.loadTrace != null) {
            provider.loadTrace.stop();
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        MaxRewardedAdProvider.log.info("==> onAdLoadFailed, errorCode: " + maxError.getCode() + ", msg: " + maxError.getMessage());

        provider.loadStartTime = 0L;
        // false keeps the ready check, so a retry that finds an ad already ready does nothing.
        provider.retryScheduler.scheduleRetry(() -> provider.doLoadAd(false));
    }
}
