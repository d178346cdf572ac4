// Stand-in for BidMachine's InternalGAMFullscreenAd: a full-screen Ad Manager ad; no Ad Manager SDK runs here, so showing it fails.
package io.bidmachine.ads.networks.gam;

import android.app.Activity;

public class InternalGAMFullscreenAd extends InternalGAMAd {
    public static void h(InternalGAMFullscreenAd ad, Activity activity, InternalGAMFullscreenAdPresentListener listener) {
        listener.onAdFailToShow("Google Ad Manager SDK is not available");
    }
}
