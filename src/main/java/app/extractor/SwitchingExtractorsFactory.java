/*
 * Supplies a media extractor array picked by a fixed variant number given at construction.
 */
package app.extractor;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.flac.FlacExtractor;
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor;

public final class SwitchingExtractorsFactory implements ExtractorsFactory {
    public final int variant;

    public SwitchingExtractorsFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Extractor[] createExtractors() {
        // Only 0 selects the FlacExtractor call; every other value, negatives included, falls
        // through to the FragmentedMp4Extractor call.
        switch (this.variant) {
            case 0:
                return FlacExtractor.a();
            default:
                return FragmentedMp4Extractor.b();
        }
    }
}
