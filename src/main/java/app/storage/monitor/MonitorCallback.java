/*
 * Adapts DataSubscriber.Callback to StorageUsageMonitor. Starting stamps lastUpdateTime with the
 * elapsed-realtime clock and launches a MonitorThread bound to that stamp. Stopping zeroes the
 * stamp, so the running thread's loop condition fails.
 */
package app.storage.monitor;

import android.os.SystemClock;

import app.subscriber.DataSubscriber;

public final class MonitorCallback implements DataSubscriber.Callback {
    public final StorageUsageMonitor monitor;

    public MonitorCallback(StorageUsageMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void startMonitoring() {
        monitor.lastUpdateTime = SystemClock.elapsedRealtime();
        StorageUsageMonitor.logger.debug("startMonitorStorage");
        monitor.new MonitorThread(monitor.lastUpdateTime).start();
    }

    @Override
    public final void stopMonitoring() {
        monitor.lastUpdateTime = 0L;
    }
}
