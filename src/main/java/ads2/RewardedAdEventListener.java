/*
 * Handles the display half of one rewarded-ad show started by MaxRewardedAdProvider.showVideoAd.
 * It reports impressions, clicks and closes to the registered listeners under the fixed scene and
 * the show's impression id. onUserRewarded sets the shared flag, and onAdHidden checks it and
 * stores the reward time in preferences. The hide path and the display-failure path both drop the
 * provider's ad and start the next load.
 */
package ads2;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvotra.core.AdsManager.AdEventListener;
import com.velvotra.core.AdsManager.AdsMarker;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import fancy.lib.videocompress.ui.activity.MainActivityAdListener;
import ads.AdType;

public final class RewardedAdEventListener extends MaxRewardedAdProvider.RewardedAdEventsAdapter {
    public final String scene;
    public final String impressionId;
    /**
     * Shared with showVideoAd and created fresh for each show; only onUserRewarded sets it.
     */
    public final AtomicBoolean rewardGranted;
    /**
     * Typed as AdsMarker, but the constructor accepts only a MainActivityAdListener, so the cast
     * in onAdHidden always succeeds.
     */
    public final AdsMarker activityCallback;
    public final MaxRewardedAdProvider provider;

    public RewardedAdEventListener(MaxRewardedAdProvider provider, MainActivityAdListener activityCallback, String impressionId, AtomicBoolean rewardGranted) {
        this.provider = provider;
        this.scene = "R_VideoCompress";
        this.activityCallback = activityCallback;
        this.impressionId = impressionId;
        this.rewardGranted = rewardGranted;
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        MaxRewardedAdProvider.log.info("==> onAdDisplayed, scene: " + scene);

        activityCallback.getClass();

        ArrayList<AdEventListener> adEventListeners = provider.config.listeners;
        if (!adEventListeners.isEmpty()) {
            for (AdEventListener eventListener : adEventListeners) {
                eventListener.onAdImpression(AdType.Rewarded, scene, impressionId);
            }
        }
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        MaxRewardedAdProvider.log.info("==> onAdHidden, scene: " + scene);

        // A granted reward stores System.currentTimeMillis, in epoch milliseconds, under
        // last_reward_multi_select_time in the private video_compress preferences; if no
        // preferences or editor is returned, the write is skipped.
        if (rewardGranted.get()) {
            // Remember when the reward was granted
            MainActivityAdListener adListener = (MainActivityAdListener) activityCallback;
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences sharedPreferences = adListener.activity.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;
            if (sharedPreferences == null) {
                editor = null;
            } else {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.putLong("last_reward_multi_select_time", currentTimeMillis);
                editor.apply();
            }

            ArrayList<AdEventListener> adEventListeners = provider.config.listeners;
            if (!adEventListeners.isEmpty()) {
                for (AdEventListener eventListener : adEventListeners) {
                    eventListener.getClass();
                }
            }
        }

        activityCallback.getClass();

        rewardGranted.get();

        // Nulling the ad makes isReady false, so doLoadAd(false) proceeds unless another load
        // began under a minute ago.
        provider.rewardedAd = null;
        provider.doLoadAd(false);

        // The close is reported after the reload has been requested, with the same impression id
        // as the impression and clicks of this show.
        ArrayList<AdEventListener> adEventListeners = provider.config.listeners;
        if (!adEventListeners.isEmpty()) {
            for (AdEventListener eventListener : adEventListeners) {
                eventListener.onAdClosed2(AdType.Rewarded, scene, impressionId);
            }
        }
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward maxReward) {
        MaxRewardedAdProvider.log.info("==> onUserRewarded, scene: " + scene);
        rewardGranted.set(true);
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        MaxRewardedAdProvider.log.info("==> onAdClicked, scene: " + scene);

        ArrayList<AdEventListener> adEventListeners = provider.config.listeners;
        if (!adEventListeners.isEmpty()) {
            for (AdEventListener eventListener : adEventListeners) {
                eventListener.onAdClicked(AdType.Rewarded, scene, impressionId);
            }
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
        MaxRewardedAdProvider.log.info("==> onAdDisplayFailed, scene: " + scene + ", errorCode: " + maxError.getCode() + ", msg: " + maxError.getMessage());
        activityCallback.getClass();

        provider.rewardedAd = null;
        // A failed display reports no impression or close to the listeners; it only drops the ad
        // and forces a reload past the ready check.
        provider.doLoadAd(true);
    }
}
