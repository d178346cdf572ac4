package media;

import bundling.Bundleable;

/**
 * A rating of stars out of a maximum, or unset (-1). Key "0" holds type 2, "1" the maximum and
 * "2" the stars.
 */
public final class StarRating extends Rating {
    public static final Bundleable.Creator CREATOR = bundle -> {
        int maxStars = bundle.getInt(Integer.toString(1, 36), 5);
        float stars = bundle.getFloat(Integer.toString(2, 36), -1.0f);
        return stars == -1.0f ? new StarRating(maxStars) : new StarRating(maxStars, stars);
    };

    public final int maxStars;
    public final float starRating;

    public StarRating(int maxStars) {
        this.maxStars = maxStars;
        this.starRating = -1.0f;
    }

    public StarRating(int maxStars, float starRating) {
        this.maxStars = maxStars;
        this.starRating = starRating;
    }
}
