// Stand-in for an internal class of BidMachine's Ad Manager adapter (v21): its ad callbacks.
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import com.google.android.gms.ads.AdValue;

public final class a_2 {
    private a_2() {
    }

    public static class b_2 {
        public static void a(b_2 callback) {
        }
    }

    /** Takes the paid events of one ad; keeps the latest value. */
    public static class c_2 {
        public AdValue lastAdValue;

        public static void a(c_2 listener, AdValue adValue) {
            listener.lastAdValue = adValue;
        }
    }
}
