// Stand-in for BidMachine's GAMLoader: ties Ad Manager ads to the units they load for.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.NetworkAdUnit;

public final class GAMLoader {
    private GAMLoader() {
    }

    /** Binds the ad to the unit and returns it. */
    public static InternalGAMAd c(NetworkAdUnit unit, InternalGAMAd ad) {
        ad.networkAdUnit = unit;
        return ad;
    }
}
