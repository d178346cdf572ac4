// Stand-in for the Vungle SDK's BannerAdImpl (the SDK is not served). Only the members the app
// calls.
package com.vungle.ads.internal;

public class BannerAdImpl {
    public boolean playing;
}
