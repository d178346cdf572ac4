// Stand-in for BidMachine's internal class io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.extractor.ExtractorsFactory;

public class ProgressiveMediaSource {
    public static final class Factory {
        /** An extractor that reads with the factory's extractors for the player. */
        public static ProgressiveMediaExtractor a(ExtractorsFactory extractorsFactory, PlayerId playerId) {
            return new ProgressiveMediaExtractor(extractorsFactory, playerId);
        }
    }
}
