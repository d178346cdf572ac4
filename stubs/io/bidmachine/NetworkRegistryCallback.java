// Stand-in for BidMachine's network registry callback (BidMachine SDK internals, not served here).
package io.bidmachine;

public interface NetworkRegistryCallback {
    void onNetworksRegistered();
}
