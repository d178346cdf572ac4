// Stand-in for ExoPlayer's decoder info (SDK internal copied into the app): the decoder's name.
package decoders;

public class DecoderInfo {
    public final String name;

    public DecoderInfo(String name) {
        this.name = name;
    }
}
