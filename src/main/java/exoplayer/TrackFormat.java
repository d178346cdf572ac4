package exoplayer;

/**
 * The format of a media track, named by its MIME type.
 */
public final class TrackFormat {
    public final String sampleMimeType;

    public TrackFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }

    @Override
    public String toString() {
        return sampleMimeType;
    }
}
