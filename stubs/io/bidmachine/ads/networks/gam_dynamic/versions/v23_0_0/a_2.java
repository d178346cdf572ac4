// Stand-in for an internal class of BidMachine's Ad Manager adapter (v23): its ad callbacks.
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import com.google.android.gms.ads.LoadAdError;

public final class a_2 {
    private a_2() {
    }

    /** Takes the load result of one ad; keeps the latest error. */
    public static class b_2 {
        public LoadAdError lastError;

        public static void a(b_2 callback, LoadAdError error) {
            callback.lastError = error;
        }
    }
}
