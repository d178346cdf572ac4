package app.callback;

/**
 * Counts of a decoder's work; read while synchronized on it.
 */
public final class DecoderTally {
    public int decoderInitCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
