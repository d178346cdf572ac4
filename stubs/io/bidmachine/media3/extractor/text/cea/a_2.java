// Stand-in for BidMachine's internal class io.bidmachine.media3.extractor.text.cea.a_2 (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine.media3.extractor.text.cea;

import java.util.ArrayDeque;

import io.bidmachine.media3.decoder.DecoderOutputBuffer;

/** A caption decoder that takes its output buffers back for reuse. */
public class a_2 {
    public final ArrayDeque<c_2> availableOutputBuffers = new ArrayDeque<>();

    public void releaseOutputBuffer(c_2 outputBuffer) {
        availableOutputBuffers.add(outputBuffer);
    }

    public static class c_2 extends DecoderOutputBuffer {
    }
}
