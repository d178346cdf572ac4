// Stand-in for BidMachine's InternalGAMAd: a Google Ad Manager ad and the unit it loads for.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.NetworkAdUnit;

public class InternalGAMAd {
    public NetworkAdUnit networkAdUnit;

    public NetworkAdUnit getNetworkAdUnit() {
        return networkAdUnit;
    }

    public static Object d(InternalGAMAd ad) {
        return ad.getNetworkAdUnit();
    }
}
