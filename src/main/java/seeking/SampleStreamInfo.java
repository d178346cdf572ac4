package seeking;

/**
 * The sample rate and sample count of an audio stream.
 */
public final class SampleStreamInfo {
    public final int sampleRate;
    public final long totalSamples;

    public SampleStreamInfo(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
