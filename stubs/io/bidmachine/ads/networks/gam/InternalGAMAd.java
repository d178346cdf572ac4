// Stand-in for BidMachine's InternalGAMAd: a Google Ad Manager ad and the unit it loads for.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.NetworkAdUnit;

public class InternalGAMAd {
    public NetworkAdUnit networkAdUnit;

    public NetworkAdUnit getNetworkAdUnit() {
        return networkAdUnit;
    }

    /** Loads the ad; no Ad Manager SDK runs here, so the load fails. */
    public static void b(InternalGAMAd ad, android.content.Context context, InternalLoadListener listener) {
        listener.onAdLoadFailed("Google Ad Manager SDK is not available");
    }

    public static Object d(InternalGAMAd ad) {
        return ad.getNetworkAdUnit();
    }

    public static Object f(InternalGAMAd ad) {
        return ad;
    }
}
