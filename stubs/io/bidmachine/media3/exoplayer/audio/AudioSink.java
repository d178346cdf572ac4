// Stand-in for the media3 copy bundled with BidMachine: the audio output and its track settings.
package io.bidmachine.media3.exoplayer.audio;

/**
 * The interface declares no methods here, unlike media3's AudioSink, which defines the whole audio
 * output contract.
 */
public interface AudioSink {
    final class AudioTrackConfig {
        public final int encoding;
        public final int sampleRate;
        public final int channelConfig;
        public final boolean tunneling;
        public final boolean offload;
        public final int bufferSize;

        public AudioTrackConfig(int encoding, int sampleRate, int channelConfig, boolean tunneling, boolean offload, int bufferSize) {
            this.encoding = encoding;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.tunneling = tunneling;
            this.offload = offload;
            this.bufferSize = bufferSize;
        }
    }
}
