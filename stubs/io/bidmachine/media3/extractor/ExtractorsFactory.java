// Stand-in for BidMachine's bundled media3 ExtractorsFactory (an outside SDK no registry serves).
package io.bidmachine.media3.extractor;

/** Makes the extractors tried on a stream. */
public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
