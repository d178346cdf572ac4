/*
 * Wraps a Builder of optional metadata fields. The instance keeps the builder itself as values
 * instead of copying its fields, so later writes to the builder show through. CREATOR restores
 * instances through a SwitchDelegate made with 12.
 */
package media;

import android.net.Uri;
import android.os.Bundle;

import app.views.SwitchDelegate;
import bundling.Bundleable;

/**
 * The title, artists, artwork, dates and other details of a media item, set through its Builder.
 */
public final class MediaMetadata implements Bundleable {
    public static final Bundleable.Creator CREATOR = new SwitchDelegate(12);

    public final Builder values;

    public MediaMetadata(Builder builder) {
        values = builder;
    }

    public static final class Builder {
        public CharSequence title, artist, albumTitle, albumArtist, displayTitle, subtitle, description;
        public CharSequence writer, composer, conductor, genre, compilation, station;
        public byte[] artworkData;
        /**
         * Boxed Integer and Boolean fields let null mean the value was never set.
         */
        public Integer artworkDataType, trackNumber, totalTrackCount, folderType;
        public Integer recordingYear, recordingMonth, recordingDay, releaseYear, releaseMonth, releaseDay;
        public Integer discNumber, totalDiscCount;
        public Boolean isPlayable;
        public Uri artworkUri;
        public Bundle extras;
        public Rating userRating, overallRating;
    }
}
