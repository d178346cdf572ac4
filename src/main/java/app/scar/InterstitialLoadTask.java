/*
 * Runnable that loads an interstitial ad and, once the ad reports loaded, puts it into the
 * adapter's b keyed by the request's appId. ScarAdapter posts this task to the main thread.
 */
package app.scar;

import ads3.AdLoadListener;
import ads3.AdRequest2;
import scarad.InterstitialAd2;

public final class InterstitialLoadTask implements Runnable {
    public final ScarAdapter adapter;
    public final InterstitialAd2 interstitial;
    public final AdRequest2 request;

    public InterstitialLoadTask(ScarAdapter scarAdapter, InterstitialAd2 interstitialAd, AdRequest2 adRequest) {
        adapter = scarAdapter;
        interstitial = interstitialAd;
        request = adRequest;
    }

    @Override
    public final void run() {
        AdLoadListener adLoadListener = new AdLoadListener() {
            @Override
            public final void onAdLoaded() {
                // Only onAdLoaded is overridden, so the ad is recorded only after a successful
                // load.
                adapter.b.put(request.appId, interstitial);
            }
        };
        interstitial.loadAd(adLoadListener);
    }
}
