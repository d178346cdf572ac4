package app.dispatch;

/** Where decoded audio goes. */
public interface PlaybackSink {

    /** Told of the sink's events. */
    interface Listener {
    }

    /** The format an audio track was set up with. */
    final class TrackConfig {
        public final int encoding;
        public final int sampleRate;
        public final int channelConfig;

        public TrackConfig(int encoding, int sampleRate, int channelConfig) {
            this.encoding = encoding;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
        }
    }
}
