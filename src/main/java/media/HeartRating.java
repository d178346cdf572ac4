package media;

/**
 * A rating that is a heart or no heart, or unset.
 */
public final class HeartRating extends Rating {
    public final boolean rated;
    public final boolean isHeart;

    public HeartRating() {
        rated = false;
        isHeart = false;
    }

    public HeartRating(boolean isHeart) {
        rated = true;
        this.isHeart = isHeart;
    }
}
