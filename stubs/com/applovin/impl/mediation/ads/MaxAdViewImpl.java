// Stand-in for AppLovin's MaxAdViewImpl: a banner view that counts how often its refresh ran.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public int refreshes;

    public static void m(MaxAdViewImpl view) {
        view.refreshes++;
    }
}
