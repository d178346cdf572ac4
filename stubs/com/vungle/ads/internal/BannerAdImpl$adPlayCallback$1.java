// Stand-in for the Vungle SDK's play callback of BannerAdImpl (the SDK is not served). Only the
// members the app calls.
package com.vungle.ads.internal;

public class BannerAdImpl$adPlayCallback$1 {

    /** The banner finished playing. */
    public static void a(BannerAdImpl ad) {
        ad.playing = false;
    }

    /** The banner started playing. */
    public static void f(BannerAdImpl ad) {
        ad.playing = true;
    }
}
