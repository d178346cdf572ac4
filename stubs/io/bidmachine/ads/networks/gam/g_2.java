// Stand-in for an internal class of BidMachine's Google Ad Manager network (an outside SDK no
// registry serves): the id of a network ad unit.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.NetworkAdUnit;

public final class g_2 {
    private g_2() {
    }

    public static Object a(NetworkAdUnit adUnit) {
        return adUnit.getId();
    }

    public static Object b(NetworkAdUnit adUnit) {
        return adUnit;
    }
}
