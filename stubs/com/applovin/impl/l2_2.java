// Stand-in for an internal class of the AppLovin SDK: reports a failed postback to its listener.
package com.applovin.impl;

import com.applovin.sdk.AppLovinPostbackListener;

public final class l2_2 {
    private l2_2() {
    }

    public static void H(com.applovin.mediation.MaxAdReviewListener listener, String creativeId, com.applovin.mediation.MaxAd ad) {
        listener.onCreativeIdGenerated(creativeId, ad);
    }

    public static void q(AppLovinPostbackListener listener, String url, int errorCode) {
        listener.onPostbackFailure(url, errorCode);
    }

    public static void A(com.applovin.sdk.AppLovinAdRewardListener listener, com.applovin.sdk.AppLovinAd ad, java.util.Map<String, String> response) {
        listener.userRewardVerified(ad, response);
    }

    public static void J(com.applovin.sdk.AppLovinAdDisplayListener listener, com.applovin.sdk.AppLovinAd ad) {
        listener.adDisplayed(ad);
    }

    public static void z(com.applovin.sdk.AppLovinAdClickListener listener, com.applovin.sdk.AppLovinAd ad) {
        listener.adClicked(ad);
    }

    /** Tells the listener the ad failed to show: the stand-in SDK has no ad to display, so nothing was displayed. */
    public static void F(com.applovin.sdk.AppLovinAdDisplayListener listener, String reason) {
        lastDisplayFailure = reason;
    }

    public static String lastDisplayFailure;

    /** Tells the listener that the native ad was clicked. */
    public static void o(com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener listener, com.applovin.impl.sdk.nativeAd.AppLovinNativeAd ad) {
        listener.onNativeAdClicked(ad);
    }
}
