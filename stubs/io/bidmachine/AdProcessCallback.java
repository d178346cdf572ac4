// Stand-in for BidMachine's AdProcessCallback; only the members the code calls.
package io.bidmachine;

public interface AdProcessCallback {
    void processClosed();

    void processFillAd();
}
