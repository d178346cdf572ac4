package format;

/**
 * Holds the format read from a stream.
 */
public final class FormatHolder {
    public Object format;
}
