// Stand-in for the Vungle SDK's BannerAd (the SDK is not served). Only the members the app calls.
package com.vungle.ads;

public class BannerAd {
    public boolean playing;
}
