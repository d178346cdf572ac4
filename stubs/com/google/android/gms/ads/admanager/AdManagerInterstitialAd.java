// Stand-in for Google Mobile Ads' class AdManagerInterstitialAd; only the members the code calls, which have nothing to do here.
package com.google.android.gms.ads.admanager;

public abstract class AdManagerInterstitialAd {
}
