// Stand-in for Unity Ads' ScarRewardedAdHandler: keeps the state of one SCAR rewarded ad.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler extends ScarInterstitialAdHandler {
    public boolean rewarded;

    public void onUserEarnedReward() {
        rewarded = true;
    }
}
