package trafficcontract;

import mvp.BasePresenter;

/** The network traffic screen's presenter. */
public interface TrafficPresenter extends BasePresenter {
    /**
     * Reads the traffic of a time range (0 this month, 1 the last 30 days, 2 the last 24 hours);
     * the result is shown no sooner than minDurationMs after the start.
     */
    void startScan(int timeRange, long minDurationMs);
}
