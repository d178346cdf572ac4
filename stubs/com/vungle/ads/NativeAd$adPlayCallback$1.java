// Stand-in for the Vungle SDK's play callback of NativeAd (the SDK is not served). Only the
// members the app calls, under their shipped names.
package com.vungle.ads;

public class NativeAd$adPlayCallback$1 {

    /** The ad could not play. */
    public static void b(NativeAd ad, VungleError error) {
        ad.playing = false;
        ad.playError = error;
    }

    /** The ad was clicked. */
    public static void c(NativeAd ad) {
        ad.clicked = true;
    }

    /** The ad started playing. */
    public static void f(NativeAd ad) {
        ad.playing = true;
    }
}
