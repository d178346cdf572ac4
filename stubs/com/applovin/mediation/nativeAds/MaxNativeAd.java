// Stand-in for the AppLovin SDK's MaxNativeAd: a loaded native ad that counts the clicks on it.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    public int clicks;
}
