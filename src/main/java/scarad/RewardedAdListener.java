/*
 * Receives the rewarded ad's load result. A loaded ad is stored in the owning RewardedAd2 so its
 * show method can use it, then the Unity handler and the optional load listener are told. A
 * failure reaches the handler with code and message, and the error handler with the request's app
 * id.
 */
package scarad;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads3.AdLoadListener;

/**
 * Passes a SCAR rewarded ad's load and show events to its Unity handler.
 */
public final class RewardedAdListener extends RewardedAdLoadCallback {
    public final ScarRewardedAdHandler handler;
    public final RewardedAd2 rewarded;
    public AdLoadListener loadListener;
    public final FullScreenContentCallback contentCallback;

    public RewardedAdListener(ScarRewardedAdHandler handler, RewardedAd2 rewarded) {
        this.handler = handler;
        this.contentCallback = new ScarContentCallback(handler);
        this.rewarded = rewarded;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        // Stored before the callbacks run, so a show started from onAdLoaded already finds the ad.
        rewarded.ad = ad;
        handler.onAdLoaded();
        if (loadListener != null) {
            loadListener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
        rewarded.errorHandler.handleError(rewarded.request.appId, loadAdError.getMessage());
    }
}
