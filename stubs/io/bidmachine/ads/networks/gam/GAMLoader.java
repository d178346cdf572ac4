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

    /** Load parameters: the format last asked for. */
    public static final class b_2 {
        public io.bidmachine.AdsFormat format;

        /** Loads an ad of the format; with no network behind this stand-in, the listener hears it failed. */
        public static void a(b_2 parameters, io.bidmachine.AdsFormat format, c_2 listener) {
            parameters.format = format;
            listener.onFailed(format);
        }
    }

    /** Told when a publisher ad load fails. */
    public interface c_2 {
        void onFailed(io.bidmachine.AdsFormat format);
    }
}
