// Stand-in for BidMachine's internal class io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2; only the members the code calls, which have nothing to do here.
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import com.google.android.gms.ads.AdValue;

public class a_2 {
    public static class c_2 {
        public static void a(c_2 listener, AdValue value) {
        }
    }
}
