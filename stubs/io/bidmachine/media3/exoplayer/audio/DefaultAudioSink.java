// Stand-in for BidMachine's bundled media3 DefaultAudioSink (an outside SDK no registry serves);
// c is an internal step under its shipped name, with nothing to do here.
package io.bidmachine.media3.exoplayer.audio;

public class DefaultAudioSink {
    public static void c(DefaultAudioSink sink) {
    }
}
