// Stand-in for the AppLovin SDK's AppLovinNativeAdEventListener: told when a native ad is clicked.
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAdEventListener {
    void onNativeAdClicked(AppLovinNativeAd ad);
}
