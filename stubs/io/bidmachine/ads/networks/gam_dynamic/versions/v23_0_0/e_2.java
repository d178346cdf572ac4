// Stand-in for an internal class of BidMachine's Ad Manager adapter (v23): its rewarded ad callbacks.
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;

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

    /** Takes the load failures of one ad; keeps the latest error. */
    public static class b_2 {
        public LoadAdError lastError;

        public static void b(b_2 listener, LoadAdError error) {
            listener.lastError = error;
        }
    }
}
