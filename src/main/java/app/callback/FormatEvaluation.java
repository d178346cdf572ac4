package app.callback;

/**
 * Whether a decoder can keep running after its input format changed.
 */
public final class FormatEvaluation {
    public final String decoderName;
    public final boolean reusable;

    public FormatEvaluation(String decoderName, boolean reusable) {
        this.decoderName = decoderName;
        this.reusable = reusable;
    }
}
