package bundling;

/**
 * A rating given as a percentage from 0 to 100, or none (-1).
 */
public final class PercentageRating extends media.Rating {
    public static final Bundleable.Creator CREATOR = new app.media.CallbackDispatcher(14);

    public final float percent;

    public PercentageRating() {
        this.percent = -1.0f;
    }

    public PercentageRating(float percent) {
        this.percent = percent;
    }

    public boolean isRated() {
        return percent != -1.0f;
    }
}
