// Stand-in for the AppLovin SDK's MaxFullscreenAdImpl: a full-screen ad that keeps the last
// message logged for it and the ad its listener was handed.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public String lastMessage;

    public static void c(MaxFullscreenAdImpl ad, String message) {
        ad.lastMessage = message;
    }

    /** Listens for the ad's load. */
    public static class b_2 {
        public com.applovin.impl.t2_2 loadedAd;

        public static void a(b_2 listener, com.applovin.impl.t2_2 ad) {
            listener.loadedAd = ad;
        }
    }
}
