package stats;

/**
 * Settings of the usage statistics: how many entries a summary counts.
 */
public final class StatsConfig {
    public static int count;
}
