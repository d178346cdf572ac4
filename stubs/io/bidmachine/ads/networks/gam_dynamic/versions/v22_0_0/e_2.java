// Stand-in for an internal class of the BidMachine SDK: the paid-event callbacks of the Ad Manager adapter (v22).
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import com.google.android.gms.ads.AdValue;

public final class e_2 {
    private e_2() {
    }

    /** Takes the paid events of one ad; keeps the latest value. */
    public static class c_2 {
        public AdValue lastAdValue;

        public static void a(c_2 listener, AdValue adValue) {
            listener.lastAdValue = adValue;
        }
    }
}
