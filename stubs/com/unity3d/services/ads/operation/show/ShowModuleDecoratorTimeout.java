// Stand-in for the Unity Ads SDK's ShowModuleDecoratorTimeout: a show that timed out.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public final class ShowModuleDecoratorTimeout {
    private ShowModuleDecoratorTimeout() {
    }

    /** Marks the show as timed out with the error and placement. */
    public static void a(ShowOperationState state, UnityAds.UnityAdsShowError error, String placementId) {
        state.timedOut = true;
        state.lastMessage = error + ": " + placementId;
    }
}
