// Stand-in for an internal class of the AppLovin SDK: the ad load callback it declares.
package com.applovin.impl.sdk;

public final class d_2 {
    private d_2() {
    }

    /** Hands an SDK event on; with no SDK running here there is nothing to hand it to. */
    public static void d(d_2 owner, c_2.a_2 event) {
    }

    public interface a_2 {
        void a(com.applovin.impl.sdk.ad.b_2 ad);
    }
}
