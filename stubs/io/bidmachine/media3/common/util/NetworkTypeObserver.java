// Stand-in for BidMachine's bundled media3 NetworkTypeObserver (an outside SDK no registry
// serves): tells listeners the current network type.
package io.bidmachine.media3.common.util;

public class NetworkTypeObserver {
    public int networkType;

    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }

    /** Tells the listener the current network type. */
    public static void a(NetworkTypeObserver observer, Listener listener) {
        listener.onNetworkTypeChanged(observer.networkType);
    }
}
