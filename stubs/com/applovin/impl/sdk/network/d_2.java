// Stand-in for an internal class of the AppLovin SDK: a postback request to a URL.
package com.applovin.impl.sdk.network;

public class d_2 {
    public final String url;

    public d_2(String url) {
        this.url = url;
    }
}
