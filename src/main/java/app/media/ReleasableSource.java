/*
 * Declares a source that is prepared, read for its format and samples, and released.
 */
package app.media;

public interface ReleasableSource {
    void prepare();

    TypeHolder getFormat();

    int readSample() throws ParserException;

    void release();
}
