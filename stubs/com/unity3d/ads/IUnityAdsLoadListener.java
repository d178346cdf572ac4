// Stand-in for the Unity Ads / LevelPlay SDK's IUnityAdsLoadListener: what is told how a load went.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);
}
