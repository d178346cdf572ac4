// Stand-in for the Unity Ads SDK's LoadOperationState: keeps how a load failed.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

public class LoadOperationState {
    public UnityAds.UnityAdsLoadError error;
    public String message;

    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) {
        state.error = error;
        state.message = message;
    }
}
