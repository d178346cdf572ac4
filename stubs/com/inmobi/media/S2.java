// Stand-in for an internal class of the InMobi SDK: keeps the network that became available last.
package com.inmobi.media;

import android.net.Network;

public final class S2 {
    public static Network lastNetwork;

    private S2() {
    }

    public static synchronized void b(Network network) {
        lastNetwork = network;
    }
}
