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
}
