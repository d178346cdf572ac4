/*
 * Stores the result of a rewarded interstitial load into RewardedInterstitialAdProvider. On
 * success it keeps the ad, resets the retry counter, clears the in-flight time and records the
 * load time for freshness checks. On failure it clears the in-flight time and schedules a doLoadAd
 * retry.
 */
package ads2;

import android.os.SystemClock;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;


public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final RewardedInterstitialAdProvider provider;

    public RewardedInterstitialLoadCallback(RewardedInterstitialAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd ad) {
        RewardedInterstitialAdProvider.log.info("==> onAdLoaded");

        provider.rewardedInterstitialAd = ad;
        provider.retryScheduler.reset();
        provider.loadStartTime = 0L;
        provider.lastLoadedTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        RewardedInterstitialAdProvider.log.error("==> onAdLoadFailed, errCode: " + loadAdError.getCode()
                + ", msg: " + loadAdError.getMessage() + ", retried: " + provider.retryScheduler.retriedTimes, null);

        // Clearing loadStartTime before scheduling the retry keeps the in-flight guard from
        // blocking that retry.
        provider.loadStartTime = 0L;
        // Retries call doLoadAd directly, so retriedTimes keeps counting, as the error log above
        // reports.
        provider.retryScheduler.scheduleRetry(provider::doLoadAd);
    }
}
