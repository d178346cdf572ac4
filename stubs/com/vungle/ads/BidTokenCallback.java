// Stand-in for the Vungle SDK's BidTokenCallback: what is told the bid token.
package com.vungle.ads;

public interface BidTokenCallback {
    void onBidTokenCollected(String bidToken);

    void onBidTokenError(String errorMessage);
}
