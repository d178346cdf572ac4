// Stand-in for an internal class of the AppLovin SDK: collects the bid token and hands it on.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public class k_2 {
    public String bidToken = "";

    public static void b(k_2 collector, AppLovinBidTokenCollectionListener listener) {
        listener.onBidTokenCollected(collector.bidToken);
    }
}
