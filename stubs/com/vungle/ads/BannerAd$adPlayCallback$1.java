// Stand-in for the Vungle SDK's play callback of BannerAd (the SDK is not served). Only the
// members the app calls.
package com.vungle.ads;

public class BannerAd$adPlayCallback$1 {

    /** The banner started playing. */
    public static void d(BannerAd ad) {
        ad.playing = true;
    }

    /** The banner could not play. */
    public static void b(BannerAd ad, VungleError error) {
        ad.playing = false;
    }

    /** The banner stopped playing. */
    public static void c(BannerAd ad) {
        ad.playing = false;
    }
}
