// Stand-in for BidMachine's internal class io.bidmachine.ads.networks.gam_dynamic.k_2 (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.NetworkAdUnit;

public final class k_2 {
    private k_2() {
    }

    public static Object a(NetworkAdUnit adUnit) {
        return adUnit;
    }
}
