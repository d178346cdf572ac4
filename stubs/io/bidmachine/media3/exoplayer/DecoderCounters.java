// Stand-in for the media3 copy bundled with BidMachine: counts of a decoder's work.
package io.bidmachine.media3.exoplayer;

public final class DecoderCounters {
    public int decoderInitCount;
    public int decoderReleaseCount;
    public int renderedOutputBufferCount;
    public int skippedOutputBufferCount;
    public int droppedBufferCount;

    public synchronized void ensureUpdated() {
    }
}
