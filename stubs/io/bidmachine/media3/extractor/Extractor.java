// Stand-in for BidMachine's bundled media3 Extractor (an outside SDK no registry serves).
package io.bidmachine.media3.extractor;

/** Reads the samples of one container format out of a stream. */
public interface Extractor {
}
