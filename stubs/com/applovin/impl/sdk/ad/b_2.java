// Stand-in for an internal class of the AppLovin SDK: a loaded ad.
package com.applovin.impl.sdk.ad;

import com.applovin.sdk.AppLovinAd;

public abstract class b_2 implements AppLovinAd {
}
