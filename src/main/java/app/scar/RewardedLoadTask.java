/*
 * Runnable that loads a rewarded ad and, once the ad reports loaded, puts it into the adapter's b
 * keyed by the request's appId. ScarAdapter posts this task to the main thread.
 */
package app.scar;

import ads3.AdLoadListener;
import ads3.AdRequest2;
import scarad.RewardedAd2;

public final class RewardedLoadTask implements Runnable {
    public final ScarAdapter adapter;
    public final RewardedAd2 rewarded;

    public final AdRequest2 request;

    public RewardedLoadTask(ScarAdapter scarAdapter, RewardedAd2 rewardedAd, AdRequest2 adRequest) {
        adapter = scarAdapter;
        rewarded = rewardedAd;
        request = adRequest;
    }

    @Override
    public final void run() {
        AdLoadListener adLoadListener = new AdLoadListener() {
            @Override
            public final void onAdLoaded() {
                // Only onAdLoaded is overridden, so the ad is recorded only after a successful
                // load.
                adapter.b.put(request.appId, rewarded);
            }
        };
        rewarded.loadAd(adLoadListener);
    }
}
