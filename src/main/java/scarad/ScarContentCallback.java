/*
 * Maps AdMob full-screen callbacks onto the handler. Shown becomes opened, dismissed becomes
 * closed, a show failure passes on its code and message, and clicks are forwarded. Each
 * interstitial and rewarded listener makes one instance, which the ad's show method sets just
 * before showing.
 */
package scarad;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/**
 * Passes a SCAR full-screen ad's show events (interstitial or rewarded) to its Unity handler.
 */
public final class ScarContentCallback extends FullScreenContentCallback {
    public final ScarInterstitialAdHandler handler;

    public ScarContentCallback(ScarInterstitialAdHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        handler.onAdOpened();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        handler.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        handler.onAdFailedToShow(adError.getCode(), adError.getMessage());
    }

    @Override
    public void onAdClicked() {
        handler.onAdClicked();
    }
}
