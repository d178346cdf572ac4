// Stand-in for the ironSource ads SDK's InterstitialAd.
package com.unity3d.ironsourceads.interstitial;

public class InterstitialAd {
}
