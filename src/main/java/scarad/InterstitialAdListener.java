/*
 * Receives the interstitial load result. A loaded ad is stored in the owning InterstitialAd2 for
 * its show method, then the Unity handler and the optional load listener are told. A failure goes
 * to the handler with code and message, and to the error handler with the request's app id. Show
 * events go through contentCallback, built on the same handler.
 */
package scarad;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import ads3.AdLoadListener;

/**
 * Passes a SCAR interstitial's load and show events to its Unity handler.
 */
public final class InterstitialAdListener extends InterstitialAdLoadCallback {
    public final ScarInterstitialAdHandler handler;
    public final InterstitialAd2 interstitial;
    public AdLoadListener loadListener;
    public final FullScreenContentCallback contentCallback;

    public InterstitialAdListener(ScarInterstitialAdHandler handler, InterstitialAd2 interstitial) {
        this.handler = handler;
        this.contentCallback = new ScarContentCallback(handler);
        this.interstitial = interstitial;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The ad is stored before anyone is told of the load, so a show started from onAdLoaded
        // finds it.
        interstitial.ad = ad;
        handler.onAdLoaded();
        if (loadListener != null) {
            loadListener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
        interstitial.errorHandler.handleError(interstitial.request.appId, loadAdError.getMessage());
    }
}
