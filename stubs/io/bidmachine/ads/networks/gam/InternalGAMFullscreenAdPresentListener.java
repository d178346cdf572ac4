// Stand-in for BidMachine's InternalGAMFullscreenAdPresentListener: told how showing a full-screen Ad Manager ad went.
package io.bidmachine.ads.networks.gam;

public interface InternalGAMFullscreenAdPresentListener {
    void onAdFailToShow(String reason);
}
