// Stand-in for the Vungle SDK's NativeAd (the SDK is not served). Only the members the app calls.
package com.vungle.ads;

/** A Vungle native ad and where its playback stands. */
public class NativeAd {
    public boolean playing;
    public boolean clicked;
    public VungleError playError;
}
