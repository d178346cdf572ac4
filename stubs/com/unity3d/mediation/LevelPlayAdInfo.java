// Stand-in for the Unity Ads / LevelPlay SDK's LevelPlayAdInfo: what LevelPlay reports about an ad.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
    private final String adUnitId;

    public LevelPlayAdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
