// Stand-in for the media3 copy bundled with BidMachine (an outside SDK no registry serves): a group
// of tracks of the same content.
package io.bidmachine.media3.common;

public final class TrackGroup {
    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
