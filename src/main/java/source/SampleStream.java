/*
 * Declares how a consumer asks a media sample stream for readiness, errors, sample data and
 * skipping.
 */
package source;

import decoder.DecoderInputBuffer;
import format.FormatHolder;
import java.io.IOException;

/**
 * A stream of media samples.
 */
public interface SampleStream {
    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
