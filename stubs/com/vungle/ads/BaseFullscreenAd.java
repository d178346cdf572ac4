// Stand-in for the Vungle SDK's BaseFullscreenAd (the SDK is not served). Only the members the
// app calls.
package com.vungle.ads;

public class BaseFullscreenAd {
    public boolean playing;
}
