// Stand-in for media3's MediaMetadata (media3 is not served here): the title and artist of media.
package androidx.media3.common;

public final class MediaMetadata {
    public final CharSequence title;
    public final CharSequence artist;

    public MediaMetadata(CharSequence title, CharSequence artist) {
        this.title = title;
        this.artist = artist;
    }
}
