/*
 * Singleton storage monitor whose worker thread, about once a minute, queries total and available
 * space and posts a StorageUsageUpdateEvent on the default EventBus. Each thread is tied to the
 * lastUpdateTime value it was started with. It keeps looping only while the shared field still
 * equals that value, so writing a new timestamp or zero ends it.
 */
package app.storage.monitor;

import android.annotation.SuppressLint;
import android.content.Context;

import app.event.StorageUsageUpdateEvent;
import org.greenrobot.eventbus.EventBus;
import logging.Logger2;
import app.storage.model.StorageUsage;
import app.storage.util.StorageSpaceUtils;
import format.RangeFormatter;

public final class StorageUsageMonitor {

    public static final Logger2 logger = new Logger2(StorageUsageMonitor.class.getSimpleName());
    @SuppressLint("StaticFieldLeak")
    public static volatile StorageUsageMonitor instance;
    public final Context context;
    /**
     * Volatile so the worker thread sees a write made by the thread that starts or stops
     * monitoring.
     */
    public volatile long lastUpdateTime = 0L;
    public boolean monitoring = false;

    public StorageUsageMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static StorageUsageMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (StorageUsageMonitor.class) {
                if (instance == null) {
                    instance = new StorageUsageMonitor(context);
                }
            }
        }
        return instance;
    }

    public final class MonitorThread extends Thread {

        /**
         * Snapshot of lastUpdateTime at start; a later start writes a different stamp and so
         * retires this thread.
         */
        public final long savedTime;

        public MonitorThread(long lastUpdateTime) {
            this.savedTime = lastUpdateTime;
        }

        @Override
        public void run() {
            // Keeps posting once a minute until monitoring is stopped or restarted.
            while (this.savedTime == lastUpdateTime) {
                // The sleep comes before each post, so the first event arrives about 60 seconds
                // after start. A stop during the sleep still lets one more event be posted before
                // the loop condition is checked again.
                RangeFormatter.sleep(60000L);
                logger.debug("post StorageUsageUpdateEvent");
                EventBus eventBus = EventBus.getDefault();
                StorageSpaceUtils.getTotalSpace();
                StorageSpaceUtils.getAvailableSpace();
                eventBus.post(new StorageUsageUpdateEvent(new StorageUsage()));
            }
            logger.debug("stopMonitorStorage");
        }
    }
}
