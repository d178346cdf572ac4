// Stand-in for ExoPlayer's MediaCodecInfo (SDK internal copied into the app): the codec's name.
package codecs;

public class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
