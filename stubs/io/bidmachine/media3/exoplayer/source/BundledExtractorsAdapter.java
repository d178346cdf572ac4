// Stand-in for the media3 copy bundled with BidMachine: names the extractors a media source tries.
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.extractor.Extractor;

public final class BundledExtractorsAdapter {
    private BundledExtractorsAdapter() {
    }

    /** The name of an extractor, as reported with a failed load. */
    public static Object a(Extractor extractor) {
        return extractor.getClass().getSimpleName();
    }
}
