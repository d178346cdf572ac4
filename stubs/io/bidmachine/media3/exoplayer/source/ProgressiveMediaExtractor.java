// Stand-in for BidMachine's internal class io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.extractor.ExtractorsFactory;

/** Extracts the samples of a progressive stream with the extractors of a factory. */
public class ProgressiveMediaExtractor {
    public final ExtractorsFactory extractorsFactory;
    public final PlayerId playerId;

    public ProgressiveMediaExtractor(ExtractorsFactory extractorsFactory, PlayerId playerId) {
        this.extractorsFactory = extractorsFactory;
        this.playerId = playerId;
    }

    public interface Factory {
        ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId);
    }
}
