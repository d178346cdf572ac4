// Stand-in for Unity Ads' CommonInitAwaitingGetHeaderBiddingToken (the SDK is not served): the
// header-bidding token request that waits for the SDK to initialize. Only the members the app calls.
package com.unity3d.ads.core.domain;

public class CommonInitAwaitingGetHeaderBiddingToken {
    public boolean tokenRequested;

    /** Asks for the token now that initialization has finished. */
    public static void a(CommonInitAwaitingGetHeaderBiddingToken request) {
        request.tokenRequested = true;
    }
}
