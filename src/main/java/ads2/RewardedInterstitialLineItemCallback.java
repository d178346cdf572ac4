/*
 * Walks the list of AdMob rewarded interstitial ad unit ids held by a LineItemLoader, loading one
 * unit at a time until one succeeds. Success resets the index to 0 and passes the ad to the
 * loader's callback. Each failure advances the index and loads the next unit with a new instance
 * of this callback. After the last unit fails, it resets the index and reports that final error.
 */
package ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedInterstitialLineItemCallback extends RewardedInterstitialAdLoadCallback {

    public final RewardedInterstitialAdProvider.LineItemLoader callback;

    public RewardedInterstitialLineItemCallback(RewardedInterstitialAdProvider.LineItemLoader callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd ad) {
        RewardedInterstitialAdProvider.log.info("==> [LoadRewardedInterstitialAdCallback], onRewardedInterstitialAdLoaded");

        this.callback.index = 0;
        this.callback.callback.onAdLoaded(ad);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        RewardedInterstitialAdProvider.log.error("==> [LoadRewardedInterstitialAdCallback], onRewardedInterstitialAdFailedToLoad, errCode: "
                + loadAdError.getCode() + ", msg: " + loadAdError.getMessage(), null);

        // Fall through to the next line item until all have been tried
        callback.index++;
        // With three ids, failures move the index 0→1→2→3; 3 is not below 3, so the last unit's
        // error is the one reported and the index returns to 0 for the next round.
        if (callback.index < callback.adUnitIds.length) {
            RewardedInterstitialAdProvider.log.info("Load next line item, index: " + callback.index);
            RewardedInterstitialAd.load(this.callback.context, callback.adUnitIds[callback.index], callback.adRequest, new RewardedInterstitialLineItemCallback(this.callback));
        } else {
            RewardedInterstitialAdProvider.log.warn("All line items tried and failed");
            callback.index = 0;
            callback.callback.onAdFailedToLoad(loadAdError);
        }
    }
}
