package decoder;

/**
 * A buffer a sample is read into, with its flags (4 marks the end of the stream).
 */
public class DecoderInputBuffer {
    public int flags;
}
