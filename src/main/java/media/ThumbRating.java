package media;

import bundling.Bundleable;

/**
 * A thumbs up or down rating, or unset. Key "0" holds type 3, "1" whether it is rated and "2"
 * whether the thumb is up.
 */
public final class ThumbRating extends Rating {
    public static final Bundleable.Creator CREATOR = bundle -> bundle.getBoolean(Integer.toString(1, 36), false)
            ? new ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new ThumbRating();

    public final boolean rated;
    public final boolean isThumbsUp;

    public ThumbRating() {
        rated = false;
        isThumbsUp = false;
    }

    public ThumbRating(boolean isThumbsUp) {
        rated = true;
        this.isThumbsUp = isThumbsUp;
    }
}
