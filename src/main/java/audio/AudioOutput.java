package audio;

import java.util.concurrent.ExecutorService;

/** Audio tracks are released on a shared executor, shut down once no release is pending. */
public final class AudioOutput {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    private AudioOutput() {
    }

    /** How an audio track is set up. */
    public static final class TrackConfig {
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
