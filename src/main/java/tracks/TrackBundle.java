package tracks;

/**
 * A group of tracks that carry the same content in different formats, e.g. one audio stream at
 * several bitrates.
 */
public final class TrackBundle {
    public final String id;
    public final int length;
    private final Object[] formats;

    public TrackBundle(String id, Object... formats) {
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
    }

    public Object getFormat(int index) {
        return formats[index];
    }
}
