package store;

import metrics.DropMetrics;

/**
 * Events kept on the device until they are sent, and the count of those dropped.
 */
public final class LocalEventStore {
    public final DropMetrics metricsStore = new DropMetrics();
}
