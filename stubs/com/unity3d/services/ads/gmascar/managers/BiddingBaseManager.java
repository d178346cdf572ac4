// Stand-in for Unity Ads' BiddingBaseManager (the SDK is not served): gathers the SCAR signals for
// bidding. Only the members the app calls.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public boolean signalsRequested;
    public String signals;

    /** The bidding signals arrived. */
    public static void b(BiddingBaseManager manager, String signals) {
        manager.signals = signals;
    }

    /** Starts gathering the bidding signals. */
    public static void a(BiddingBaseManager manager) {
        manager.signalsRequested = true;
    }
}
