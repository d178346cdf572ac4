// Stand-in for the media3 copy bundled with BidMachine: the title and artist of a media item.
package io.bidmachine.media3.common;

public final class MediaMetadata {
    public final CharSequence title;
    public final CharSequence artist;

    public MediaMetadata(CharSequence title, CharSequence artist) {
        this.title = title;
        this.artist = artist;
    }
}
