// Stand-in for BidMachine's InitializationCallback (an outside SDK no registry serves): told when the SDK is ready.
package io.bidmachine;

public interface InitializationCallback {
    void onInitialized();
}
