// Stand-in for an internal class of the AppLovin SDK: the ad load callback it declares.
package com.applovin.impl.sdk;

public final class d_2 {
    private d_2() {
    }

    public interface a_2 {
        void a(com.applovin.impl.sdk.ad.b_2 ad);
    }
}
