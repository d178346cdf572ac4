package datamatrix;

/**
 * Encodes the message of a context from its position on, in one data matrix mode.
 */
public interface Encoder {
    void encodeMessage(EncoderContext context);
}
