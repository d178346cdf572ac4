// Stand-in for BidMachine's rendering video ad form internals (an outside SDK no registry serves).
// Only the members the app calls.
package io.bidmachine.rendering.internal.adform.video;

public class a_2 {
    public String lastEvent;

    /** The video ad reported the event. */
    public static void y(a_2 videoAd, String event) {
        videoAd.lastEvent = event;
    }
}
