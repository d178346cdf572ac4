// Stand-in for BidMachine's bundled media3 DecoderReuseEvaluation (an outside SDK no registry
// serves): whether a decoder was kept for a new format.
package io.bidmachine.media3.exoplayer;

public final class DecoderReuseEvaluation {
    public final String decoderName;
    public final int result;

    public DecoderReuseEvaluation(String decoderName, int result) {
        this.decoderName = decoderName;
        this.result = result;
    }
}
