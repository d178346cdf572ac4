// Stand-in for ExoPlayer's decoder info (SDK internal copied into the app): the decoder's name
// and the MIME types it decodes.
package decoders;

import java.util.HashSet;
import java.util.Set;

public class DecoderInfo {
    public final String name;
    /** The MIME types this decoder takes. */
    public final Set<String> supportedMimeTypes = new HashSet<>();

    public DecoderInfo(String name) {
        this.name = name;
    }

    /** True when the format's MIME type (its string form) is one this decoder takes. */
    public boolean isFormatSupported(Object format) {
        return format != null && supportedMimeTypes.contains(format.toString());
    }
}
