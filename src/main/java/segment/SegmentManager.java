package segment;

/**
 * Holds the segment this user is in; null until one has been assigned.
 */
public final class SegmentManager {
    private static final SegmentManager INSTANCE = new SegmentManager();

    public volatile SegmentInfo currentSegment;

    public static SegmentManager getInstance() {
        return INSTANCE;
    }
}
