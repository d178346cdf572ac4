// Stand-in for an internal class of the AppLovin SDK: the postback service, which tells the listener the request was sent.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {
    public d_2 lastRequest;

    public static void a(b_2 service, d_2 request, AppLovinPostbackListener listener) {
        service.lastRequest = request;
        if (listener != null) {
            listener.onPostbackSuccess(request.url);
        }
    }
}
