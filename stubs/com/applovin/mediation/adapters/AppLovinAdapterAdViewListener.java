// Stand-in for AppLovin's AppLovinAdapterAdViewListener: the banner listener of the AppLovin adapter, which keeps its loaded ad.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public AppLovinAd loaded;

    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
        listener.loaded = ad;
    }
}
