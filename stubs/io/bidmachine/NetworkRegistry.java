// Stand-in for BidMachine's ad network registry (BidMachine SDK internals, not served here): no
// ad network is bundled, so registering finishes at once.
package io.bidmachine;

public final class NetworkRegistry {
    /** Registers the bundled networks, then tells the callback. */
    public static void a(NetworkRegistryCallback callback) {
        if (callback != null) {
            callback.onNetworksRegistered();
        }
    }

    /** Told when one network's setup has run. */
    public interface c_2 {
        void onExecuted();
    }
}
