// Stand-in for the Unity adapter of Google Mobile Ads mediation: hands the Unity bidding token on
// as the signal, or a failure when there is none.
package com.google.ads.mediation.unity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

public class UnityMediationAdapter {
    public static void a(SignalCallbacks callbacks, String token) {
        if (token == null) {
            callbacks.onFailure(new AdError(0, "Unity Ads returned a null token.", "com.google.ads.mediation.unity"));
        } else {
            callbacks.onSuccess(token);
        }
    }
}
