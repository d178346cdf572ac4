/*
 * Samples device-wide network traffic on a background thread every four seconds and pushes upload
 * and download rates to the registered SpeedListeners. The DataSubscriber listener starts a thread
 * on onStart and sets generation to 0 on onStop. A running thread keeps looping only while its
 * startTime equals generation. The byte counters, the last sample time and generation are shared
 * volatile fields, and a thread's stopped flag is changed under the MonitorThread class lock.
 */
package speed.monitor;

import helpers.ListUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.TrafficStats;
import android.os.SystemClock;

import common.CrashReporter;
import logging.Logger2;

import app.subscriber.DataSubscriber;

import format.RangeFormatter;

import netspeed.SpeedInfo;

import java.util.List;

public final class NetworkSpeedMonitor {

    public static final Logger2 logger = Logger2.forClass(NetworkSpeedMonitor.class);
    @SuppressLint("StaticFieldLeak")
    public static volatile NetworkSpeedMonitor instance;

    public final List<SpeedListener> observers = ListUtils.newList();
    public final Context context;

    /**
     * 0 means no thread should run; otherwise it equals the startTime of the one thread allowed to
     * keep sampling.
     */
    public volatile long generation = 0;

    public MonitorThread monitorThread;

    public volatile long lastRxBytes;
    public volatile long lastTxBytes;
    public volatile SpeedInfo lastSpeed;
    public volatile long lastTime;

    public final DataSubscriber.Listener listener = new DataSubscriber.Listener() {
        @Override
        public final void onStart() {
            startMonitorThread();
        }

        @Override
        public final void onStop() {
            // The running loop sees the mismatch at its next check, so it ends within about one
            // sleep interval.
            generation = 0;
        }
    };

    @SuppressLint("HardwareIds")
    public NetworkSpeedMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public final void startMonitorThread() {
        // With no observers nothing is started, because samples would have no listener.
        if (observers.isEmpty()) {
            logger.debug("no observer");
            return;
        }
        if (monitorThread == null || monitorThread.stopped) {
            logger.debug("==> startNewMonitorThread");
            generation = SystemClock.elapsedRealtime();
            monitorThread = new MonitorThread(generation);
            monitorThread.start();
            return;
        }

        // Under the lock, a thread that has not yet confirmed stopping is kept by restoring
        // generation to its startTime, so a quick onStop then onStart leaves one thread instead of
        // starting a second.
        synchronized (MonitorThread.class) {
            if (!monitorThread.stopped) {
                generation = monitorThread.startTime;
            } else {
                logger.debug("==> startNewMonitorThread");
                generation = SystemClock.elapsedRealtime();
                monitorThread = new MonitorThread(generation);
                monitorThread.start();
            }
        }

    }

    public final class MonitorThread extends Thread {
        public final long startTime;
        public volatile boolean stopped = false;

        public MonitorThread(long startTime) {
            this.startTime = startTime;
        }

        @Override
        public final void run() {
            // Keep sampling until a newer generation replaces this thread
            while (startTime == generation || !confirmStopped()) {
                try {
                    long rxBytes = TrafficStats.getTotalRxBytes();
                    long txBytes = TrafficStats.getTotalTxBytes();
                    long current = SystemClock.elapsedRealtime();

                    // Whole seconds are used, so samples under a second apart are skipped;
                    // lastTime starts at 0, so the first rate is total bytes since boot divided by
                    // uptime; for example 8,000,000 new bytes over 4 s give a download of
                    // 2,000,000 per second.
                    long diffSeconds = (current - lastTime) / 1000;
                    if (diffSeconds > 0L) {
                        long download = (rxBytes - lastRxBytes) / diffSeconds;
                        // The upload rate is truncated to an int, while the download rate stays
                        // long.
                        int upload = (int) ((txBytes - lastTxBytes) / diffSeconds);

                        SpeedInfo speed = new SpeedInfo(upload, download);

                        // The baseline moves only when a rate was produced, so a skipped sample
                        // folds into the next interval.
                        lastRxBytes = rxBytes;
                        lastTxBytes = txBytes;
                        lastSpeed = speed;
                        lastTime = current;

                        // Listeners are called on this monitor thread, not the main thread.
                        observers.forEach(new MonitorCallback(speed, 0));
                    }
                } catch (Exception e) {
                    // A failed sample is logged and reported, and the loop goes on to the next
                    // interval.
                    logger.error(null, e);
                    CrashReporter.getInstance().report(e);
                }
                RangeFormatter.sleep(4000L);
            }
            logger.debug("stopMonitorNetwork");
            // Setting stopped under the lock lets startMonitorThread know for certain that a new
            // thread is needed.
            synchronized (MonitorThread.class) {
                stopped = true;
            }
        }

        /**
         * Marks the thread stopped only if generation still differs while the lock is held, and
         * returns whether it has stopped.
         */
        private boolean confirmStopped() {
            synchronized (MonitorThread.class) {
                if (startTime != generation) {
                    stopped = true;
                }
                return stopped;
            }
        }
    }
}
