// Stand-in for BidMachine's bundled media3 CompositingVideoSinkProvider (an outside SDK no
// registry serves). Only the members the app calls.
package io.bidmachine.media3.exoplayer.video;

public class CompositingVideoSinkProvider {
    /** The provider's video sink. */
    public static class f_2 {
        public VideoSink.Listener listener;

        /** Sets the listener told of the sink's events. */
        public static void d(f_2 sink, VideoSink.Listener listener) {
            sink.listener = listener;
        }
    }
}
