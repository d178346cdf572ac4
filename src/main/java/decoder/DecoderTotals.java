package decoder;

/**
 * Totals of a decoder's work since it was enabled.
 */
public final class DecoderTotals {
    public int decoderInitCount;
    public int queuedInputBufferCount;
    public int renderedOutputBufferCount;
}
