// Stand-in for BidMachine's internal class io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener; only the members the code calls, which have nothing to do here.
package io.bidmachine.media3.exoplayer.audio;

public interface AudioRendererEventListener {
    final class EventDispatcher {
        public static void j(EventDispatcher dispatcher, String decoderName) {
        }

        public static void f(EventDispatcher dispatcher, AudioSink.AudioTrackConfig audioTrackConfig) {
        }
    }
}
