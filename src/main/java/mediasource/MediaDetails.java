package mediasource;

/**
 * What a load carried: its data type and track type.
 */
public final class MediaDetails {
    public final int dataType;
    public final int trackType;

    public MediaDetails(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
