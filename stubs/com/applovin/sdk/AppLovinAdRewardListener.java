// Stand-in for AppLovin's AppLovinAdRewardListener.
package com.applovin.sdk;

import java.util.Map;

/**
 * The real interface also declares userRewardRejected and validationRequestFailed.
 */
public interface AppLovinAdRewardListener {
    void userRewardVerified(AppLovinAd ad, Map<String, String> response);
}
