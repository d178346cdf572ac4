// Stand-in for BidMachine's dynamic Ad Manager InternalAd: an ad and the price it is expected to earn.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.protobuf.Waterfall;

public class InternalAd {
    public Waterfall.Result.EstimatedPrice estimatedPrice;

    /** The price the ad is expected to earn. */
    public static Object c(InternalAd ad) {
        return ad.estimatedPrice;
    }

    /** Records the expected price on the ad and returns the ad. */
    public static InternalAd e(InternalAd ad, Waterfall.Result.EstimatedPrice price) {
        ad.estimatedPrice = price;
        return ad;
    }

    public static Object g(InternalAd ad) {
        return ad;
    }

    /** Loads the ad; with no network behind this stand-in, the listener is told the load failed. */
    public static void b(InternalAd ad, android.content.Context context, io.bidmachine.ads.networks.gam.InternalLoadListener listener) {
        listener.onAdLoadFailed("No ad network");
    }
}
