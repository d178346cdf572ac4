// Stand-in for Unity Ads' ScarBannerAdHandler: keeps the state of one SCAR banner.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarBannerAdHandler {
    public boolean loaded;
    public String lastError;
    public int clicks;

    public void onAdLoaded() {
        loaded = true;
    }

    public void onAdFailedToLoad(int errorCode, String errorMessage) {
        loaded = false;
        lastError = errorCode + ": " + errorMessage;
    }

    public void onAdClicked() {
        clicks++;
    }

    public void onAdImpression() {
    }
}
