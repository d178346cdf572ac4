// Stand-in for BidMachine's internal class io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2; only the members the code calls, which have nothing to do here.
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public class c_2 {
    public static class b_2 {
        public static void a(b_2 listener, AdManagerInterstitialAd ad) {
        }
    }

    /** Takes the paid events of one ad; keeps the latest value. */
    public static class c_3 {
        public AdValue lastAdValue;

        public static void a(c_3 listener, AdValue adValue) {
            listener.lastAdValue = adValue;
        }
    }
}
