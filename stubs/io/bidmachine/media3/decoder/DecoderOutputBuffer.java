// Stand-in for BidMachine's internal class io.bidmachine.media3.decoder.DecoderOutputBuffer (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine.media3.decoder;

/** An output buffer of a decoder, handed back to its owner once read. */
public abstract class DecoderOutputBuffer {
    public long timeUs;

    public interface Owner<S extends DecoderOutputBuffer> {
        void releaseOutputBuffer(S outputBuffer);
    }
}
