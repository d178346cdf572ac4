package stats;

/**
 * Statistics grouped by hour of day.
 */
public final class HourlyStats {
    public static final int bucketCount = 24;

    private HourlyStats() {
    }
}
