// Stand-in for Unity Ads' BiddingBaseManager (the SDK is not served): gathers the SCAR signals for
// bidding. Only the members the app calls.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public boolean signalsRequested;

    /** Starts gathering the bidding signals. */
    public static void a(BiddingBaseManager manager) {
        manager.signalsRequested = true;
    }
}
