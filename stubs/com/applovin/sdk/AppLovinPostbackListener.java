// Stand-in for the AppLovin SDK's AppLovinPostbackListener: told how a postback to a URL went.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    void onPostbackSuccess(String url);

    void onPostbackFailure(String url, int errorCode);
}
