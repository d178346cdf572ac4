// Stand-in for the AppLovin SDK's AppLovinNativeAd: a native ad.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAd {
}
