// Stand-in for the Unity Ads SDK's IUnityAdsInitializationListener: told how initialization went.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
