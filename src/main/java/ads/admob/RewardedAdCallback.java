/*
 * Handles full-screen lifecycle events for one showing of a rewarded ad in the video compress
 * screen, reporting clicks, impressions and closes to the provider's event listeners under a fixed
 * placement name and the showing's request id. The shared AtomicBoolean is set by the reward
 * callback passed to show and read on dismissal to decide whether to record the reward time. Both
 * dismissal and failure to show clear the provider's ad and start loading the next one.
 */
package ads.admob;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvotra.core.AdsManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import fancy.lib.videocompress.ui.activity.MainActivityAdListener;
import ads.AdType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RewardedAdCallback extends FullScreenContentCallback {
    public final RewardedAdProvider provider;
    /**
     * Flips to true once the user earns the reward; the same instance is given to the show call's
     * reward listener.
     */
    public final AtomicBoolean rewardGranted;
    public final AdsManager.AdsMarker callback;
    public final String placement;
    public final String requestId;

    public RewardedAdCallback(RewardedAdProvider rewardedAdProvider, AtomicBoolean rewardGranted, MainActivityAdListener mainActivityAdListener, String requestId) {
        this.provider = rewardedAdProvider;
        this.rewardGranted = rewardGranted;
        this.callback = mainActivityAdListener;
        // The placement is fixed whatever the caller, matching the name RewardedAdProvider checks
        // in shouldShowAd and passes to the paid-event listener.
        this.placement = "R_VideoCompress";
        this.requestId = requestId;
    }

    @Override
    public final void onAdClicked() {
        RewardedAdProvider.logger.debug("==> onAdClicked");
        ArrayList<AdsManager.AdEventListener> listeners = this.provider.listenerRegistry.listeners;
        if (!listeners.isEmpty()) {
            Iterator<AdsManager.AdEventListener> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onAdClicked(AdType.Rewarded, this.placement, this.requestId);
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        RewardedAdProvider.logger.debug("==> onAdDismissedFullScreenContent");
        // Only a granted reward records the time; closing early leaves the stored timestamp
        // unchanged.
        if (this.rewardGranted.get()) {
            MainActivityAdListener mainActivityAdListener = (MainActivityAdListener) this.callback;
            mainActivityAdListener.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // Current wall-clock milliseconds go into the private video_compress preferences and
            // are saved asynchronously with apply; a null preferences object is skipped.
            SharedPreferences sharedPreferences = mainActivityAdListener.activity.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putLong("last_reward_multi_select_time", currentTimeMillis);
                edit.apply();
            }

            ArrayList<AdsManager.AdEventListener> listeners = this.provider.listenerRegistry.listeners;
            if (!listeners.isEmpty()) {
                Iterator<AdsManager.AdEventListener> it = listeners.iterator();
                while (it.hasNext()) {
                    it.next().getClass();
                }
            }
        }

        this.callback.getClass();
        this.rewardGranted.get();
        // Runs whether or not the reward was earned: the used ad is dropped and a normal reload
        // starts, which the 60-second loading guard in doLoadAd can still skip.
        this.provider.rewardedAd = null;
        this.provider.doLoadAd(false);

        // Listeners hear about the close only after the reload has been requested.
        ArrayList<AdsManager.AdEventListener> listeners = this.provider.listenerRegistry.listeners;
        if (!listeners.isEmpty()) {
            Iterator<AdsManager.AdEventListener> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onAdClosed2(AdType.Rewarded, this.placement, this.requestId);
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        RewardedAdProvider.logger.debug("==> onAdFailedToShowFullScreenContent");
        this.callback.getClass();
        this.provider.rewardedAd = null;
        // Passing true skips only the already-loaded check in doLoadAd; the other guards still
        // apply.
        this.provider.doLoadAd(true);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        RewardedAdProvider.logger.debug("==> onAdShowedFullScreenContent");
        this.callback.getClass();
        ArrayList<AdsManager.AdEventListener> listeners = this.provider.listenerRegistry.listeners;
        if (!listeners.isEmpty()) {
            Iterator<AdsManager.AdEventListener> it = listeners.iterator();
            while (it.hasNext()) {
                // Here the start of full-screen content is what gets reported as the impression.
                it.next().onAdImpression(AdType.Rewarded, this.placement, this.requestId);
            }
        }
    }
}
