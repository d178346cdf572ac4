// Stand-in for the Unity Ads / LevelPlay SDK's UnityAdsImplementation: loads ads.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsLoadListener;

public final class UnityAdsImplementation {
    public static void c(IUnityAdsLoadListener listener, String placementId) {
        if (listener != null) {
            listener.onUnityAdsAdLoaded(placementId);
        }
    }
}
