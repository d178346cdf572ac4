// Stand-in for the Vungle SDK's play step of BaseFullscreenAd (the SDK is not served). Only the
// members the app calls.
package com.vungle.ads;

public class BaseFullscreenAd$play$2 {

    /** The full-screen ad finished playing. */
    public static void a(BaseFullscreenAd ad) {
        ad.playing = false;
    }

    /** The full-screen ad started playing. */
    public static void b(BaseFullscreenAd ad) {
        ad.playing = true;
    }

    /** The full-screen ad stopped playing. */
    public static void c(BaseFullscreenAd ad) {
        ad.playing = false;
    }
}
