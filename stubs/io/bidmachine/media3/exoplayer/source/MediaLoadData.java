// Stand-in for the media3 copy bundled with BidMachine: what a load carried (data and track type).
package io.bidmachine.media3.exoplayer.source;

public class MediaLoadData {
    public final int dataType;
    public final int trackType;

    public MediaLoadData(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
