// Stand-in for BidMachine's bundled media3 VideoSink (an outside SDK no registry serves). Only the
// type the app names.
package io.bidmachine.media3.exoplayer.video;

public interface VideoSink {
    interface Listener {
    }
}
