package landing;

/** The guides the landing screen can show, each with its place in the guide order. */
public final class LandingGuides {
    private LandingGuides() {
    }

    public static final class SamsungGuide {
        public static final int index = 0;
    }
}
