// Stand-in for the AppLovin SDK's AppLovinBidTokenCollectionListener: told the collected bid token.
package com.applovin.sdk;

public interface AppLovinBidTokenCollectionListener {
    void onBidTokenCollected(String bidToken);
}
