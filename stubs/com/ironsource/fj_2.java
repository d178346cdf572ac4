// Stand-in for an internal class of the ironSource SDK: keeps the interstitial ad handed to it.
package com.ironsource;

import com.unity3d.ironsourceads.interstitial.InterstitialAd;

public class fj_2 {
    public InterstitialAd lastAd;

    public static void b(fj_2 unit, InterstitialAd ad) {
        unit.lastAd = ad;
    }
}
