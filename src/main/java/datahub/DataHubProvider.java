/*
 * Process-wide holder of the network speed monitor, created once from the first context passed in.
 * removeObserver drops a listener from the monitor. Once no observers remain, it unsubscribes the
 * monitor's own listener from the DataSubscriber, so sampling stops.
 */
package datahub;

import android.annotation.SuppressLint;
import android.content.Context;

import app.subscriber.DataSubscriber;
import speed.monitor.NetworkSpeedMonitor;
import speed.monitor.SpeedListener;

/**
 * Holds the app's live data sources; screens add observers and remove them here.
 */
public final class DataHubProvider {
    @SuppressLint("StaticFieldLeak")
    private static volatile DataHubProvider instance;

    public final NetworkSpeedMonitor networkSpeedMonitor;

    private DataHubProvider(Context context) {
        networkSpeedMonitor = new NetworkSpeedMonitor(context);
    }

    /**
     * Later calls ignore their context, because the first call's context built the monitor.
     */
    public static DataHubProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (DataHubProvider.class) {
                if (instance == null) {
                    instance = new DataHubProvider(context);
                }
            }
        }
        return instance;
    }

    /** The last observer gone stops the speed sampling. */
    public void removeObserver(SpeedListener listener) {
        NetworkSpeedMonitor monitor = networkSpeedMonitor;
        monitor.observers.remove(listener);
        // Runs on every removal that leaves the set empty, including the removal of a listener
        // that was never added.
        if (monitor.observers.isEmpty()) {
            DataSubscriber.getInstance(monitor.context).unsubscribe(monitor.listener);
        }
    }
}
