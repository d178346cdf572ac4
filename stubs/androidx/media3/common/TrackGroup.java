// Stand-in for media3's TrackGroup (androidx.media3 is not served by the registry here): a group of tracks that play the same content; type is its track type.
package androidx.media3.common;

public final class TrackGroup {
    public final int type;
    public final Format[] formats;

    public TrackGroup(int type, Format... formats) {
        this.type = type;
        this.formats = formats;
    }
}
