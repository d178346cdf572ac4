package source;

/** Told when what is known of a source changed. */
public interface SourceInfoListener {
    void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean live);
}
