// Stand-in for Unity Ads' ScarInterstitialAdHandler: keeps the state of one SCAR interstitial.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
    public boolean loaded;
    public boolean showing;
    public String lastError;

    public void onAdLoaded() {
        loaded = true;
    }

    public void onAdFailedToLoad(int errorCode, String errorMessage) {
        loaded = false;
        lastError = errorCode + ": " + errorMessage;
    }

    public void onAdOpened() {
        showing = true;
    }

    public void onAdClosed() {
        showing = false;
        loaded = false;
    }

    public void onAdFailedToShow(int errorCode, String errorMessage) {
        lastError = errorCode + ": " + errorMessage;
    }

    /**
     * Clicks are dropped in this stub, while the Unity Ads handler passes them on as an ad event.
     */
    public void onAdClicked() {
    }
}
