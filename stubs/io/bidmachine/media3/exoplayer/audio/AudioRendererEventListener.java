// Stand-in for BidMachine's internal class io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener; only the members the code calls, which have nothing to do here.
package io.bidmachine.media3.exoplayer.audio;

public interface AudioRendererEventListener {
    final class EventDispatcher {
        public io.bidmachine.media3.exoplayer.DecoderCounters disabledCounters;
        public io.bidmachine.media3.common.Format inputFormat;
        public io.bidmachine.media3.exoplayer.DecoderReuseEvaluation reuseEvaluation;

        /** The input format changed; keeps it with how the decoder took it. */
        public static void d(EventDispatcher dispatcher, io.bidmachine.media3.common.Format format, io.bidmachine.media3.exoplayer.DecoderReuseEvaluation evaluation) {
            dispatcher.inputFormat = format;
            dispatcher.reuseEvaluation = evaluation;
        }

        /** Audio was disabled; keeps the decoder counters it ended with. */
        public static void i(EventDispatcher dispatcher, io.bidmachine.media3.exoplayer.DecoderCounters counters) {
            dispatcher.disabledCounters = counters;
        }

        public static void j(EventDispatcher dispatcher, String decoderName) {
        }

        public static void f(EventDispatcher dispatcher, AudioSink.AudioTrackConfig audioTrackConfig) {
        }
    }
}
