// Stand-in for BidMachine's Google Ad Manager InternalLoadListener: told how an ad load went.
package io.bidmachine.ads.networks.gam;

public interface InternalLoadListener {
    void onAdLoadFailed(String message);
}
