// Stand-in for an internal class of the AppLovin SDK: keeps the ad it last showed.
package com.applovin.impl.sdk;

import android.content.Context;

public class l_2 {
    public com.applovin.impl.sdk.ad.b_2 lastAd;

    public static void b(l_2 owner, com.applovin.impl.sdk.ad.b_2 ad, Context context) {
        owner.lastAd = ad;
    }

    /** The ad last opened. */
    public com.applovin.impl.sdk.ad.b_2 openedAd;

    public static void a(l_2 owner, com.applovin.impl.sdk.ad.b_2 ad, Context context) {
        owner.openedAd = ad;
    }
}
