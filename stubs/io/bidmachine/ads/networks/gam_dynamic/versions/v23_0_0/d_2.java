// Stand-in for BidMachine's Google Mobile Ads adapter internals, version 23 (an outside SDK no
// registry serves). Only the members the app calls.
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import com.google.android.gms.ads.LoadAdError;

public class d_2 {
    /** A load listener of the adapter. */
    public static class b_2 {
        public LoadAdError lastError;

        /** The ad failed to load. */
        public static void a(b_2 listener, LoadAdError error) {
            listener.lastError = error;
        }
    }
}
