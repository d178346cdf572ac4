// Stand-in for media3's DecoderCounters (androidx.media3 is not served by the registry here):
package androidx.media3.exoplayer;

// counts of a decoder's work.
public final class DecoderCounters {
    public int decoderInitCount;
    public int decoderReleaseCount;
    public int renderedOutputBufferCount;
    public int skippedOutputBufferCount;
    public int droppedBufferCount;

    public synchronized void ensureUpdated() {
    }
}
