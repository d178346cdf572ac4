package media;

/**
 * The file a transcode reads from.
 */
public final class MediaSource {
    public String path;
}
