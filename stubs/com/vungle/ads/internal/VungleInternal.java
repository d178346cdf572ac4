// Stand-in for the Vungle SDK's VungleInternal: hands out bid tokens.
package com.vungle.ads.internal;

import bidding.BidTokenInfo;

import com.vungle.ads.BidTokenCallback;

public final class VungleInternal {
    public static void a(BidTokenCallback callback, BidTokenInfo info) {
        if (info.bidToken != null && !info.bidToken.isEmpty()) {
            callback.onBidTokenCollected(info.bidToken);
        } else {
            callback.onBidTokenError(info.errorMessage);
        }
    }
}
