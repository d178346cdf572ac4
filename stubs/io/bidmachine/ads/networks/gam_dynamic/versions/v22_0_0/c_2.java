// Stand-in for BidMachine's Google Mobile Ads adapter internals, version 22 (an outside SDK no
// registry serves). Only the members the app calls.
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import com.google.android.gms.ads.AdValue;

public class c_2 {
    /** The paid-event listener of the adapter. */
    public static class c_3 {
        public AdValue lastValue;

        /** The ad earned the value. */
        public static void a(c_3 listener, AdValue value) {
            listener.lastValue = value;
        }
    }
}
