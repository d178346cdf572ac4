// Stand-in for BidMachine's internal class io.bidmachine.media3.exoplayer.drm.DefaultDrmSession (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine.media3.exoplayer.drm;

public class DefaultDrmSession {
    /** Tells the dispatcher's listeners that the session failed with the error. */
    public static void b(Throwable error, DrmSessionEventListener.EventDispatcher dispatcher) {
    }
}
