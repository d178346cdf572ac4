// Stand-in for BidMachine's bundled media3 Format (an outside SDK no registry serves); the code
// only passes it on.
package io.bidmachine.media3.common;

/** The format of a media track: its type and codec. */
public class Format {
    public final String sampleMimeType;
    public final String codecs;

    public Format(String sampleMimeType, String codecs) {
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
    }
}
