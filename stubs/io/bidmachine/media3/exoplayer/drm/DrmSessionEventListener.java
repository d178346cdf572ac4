// Stand-in for BidMachine's internal class io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener; only the members the code calls, which have nothing to do here.
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionEventListener {
    final class EventDispatcher {
        public static void b(EventDispatcher dispatcher, DrmSessionEventListener listener) {
        }
    }
}
