// Stand-in for BidMachine's internal class io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2; only the members the code calls, which have nothing to do here.
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;

public class a_2 {
    public static class c_2 {
        public static void a(c_2 listener, AdValue value) {
        }
    }

    /** Takes the load failures of one ad; keeps the latest error. */
    public static class b_2 {
        public LoadAdError lastError;

        public static void a(b_2 listener) {
        }

        public static void b(b_2 listener, LoadAdError error) {
            listener.lastError = error;
        }
    }
}
