// Stand-in for Google Mobile Ads' SignalCallbacks: takes the bidding signal an adapter collected.
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.AdError;

public interface SignalCallbacks {
    void onSuccess(String signals);

    void onFailure(AdError error);
}
