// Stand-in for AppLovin's AppLovinAdServiceImpl: hands a loaded ad to the load listener.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.json.JSONObject;

public class AppLovinAdServiceImpl {
    public static void d(AppLovinAdServiceImpl service, AppLovinAdLoadListener listener, JSONObject spec,
                         com.applovin.impl.s_2 requestor, b_2 ad) {
        if (listener == null) {
            return;
        }
        if (ad != null) {
            listener.adReceived(ad);
        } else {
            listener.failedToReceiveAd(204);
        }
    }

    public static void h(AppLovinAdServiceImpl service, com.applovin.sdk.AppLovinAd ad, AppLovinAdLoadListener listener) {
        listener.adReceived(ad);
    }

    /** The clickable view the service last tracked. */
    public com.applovin.impl.p1_2 trackedView;

    public static void f(AppLovinAdServiceImpl service, com.applovin.impl.p1_2 view) {
        service.trackedView = view;
    }
}
