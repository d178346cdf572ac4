/*
 * Timer task that estimates a CPU load figure from core clock frequencies, reads total and
 * available memory, and hands both to the device status screen through its handler; it then posts
 * the battery state to the battery card. It runs on the timer's thread, so views are touched only
 * through the posted runnables. The shared memory provider is created lazily here with
 * double-checked locking.
 */
package app.devicestatus;

import android.app.ActivityManager;

import battery.BatteryConfig;

import com.ironsource.rx_2;

import cpuinfo.CpuInfo;

import fancy.lib.devicestatus.ui.activity.DeviceStatusActivity;

import logging.Logger;

import app.memory.MemoryInfo;

import memoryprovider.MemoryInfoProvider;

import java.io.RandomAccessFile;
import java.util.TimerTask;

import statusupdate.CpuUpdateRunnable;

public final class CpuUsageTask extends TimerTask {

    public final DeviceStatusActivity activity;

    public CpuUsageTask(DeviceStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Logger logger = CpuInfo.LOG;
        MemoryInfo memoryInfo = null;
        // Stays 0 when the maximum frequency can't be read or parsed, so the screen then shows 0.
        int result = 0;
        try {
            RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");

            String load = reader.readLine();
            double maxFreq = Double.parseDouble(load);
            logger.debug("maxfreq: " + maxFreq);

            reader.close();
            int numCPUCores = Runtime.getRuntime().availableProcessors();
            double curAllFreq = 0.0;
            // A core whose current frequency can't be read adds nothing to the sum but still
            // counts in the divisor.
            for (int i = 0; i < numCPUCores; ++i) {
                try {
                    RandomAccessFile rd = new RandomAccessFile("/sys/devices/system/cpu/cpu" + i + "/cpufreq/scaling_cur_freq", "r");
                    String line = rd.readLine();
                    logger.debug("curfreg " + i + ": " + line);
                    curAllFreq += Double.parseDouble(line);
                    rd.close();
                } catch (Exception e) {
                    logger.error(null, e);
                }
            }
            // Sum of the current core frequencies as a percentage of the maximum for all cores
            double usage = curAllFreq * 100.0 / (maxFreq * numCPUCores);
            // Example: max 2000000, 4 cores, current sum 3000000 gives 300000000 / 8000000 = 37.5,
            // and the cast truncates it to 37.
            result = (int) usage;
        } catch (Exception ex) {
            logger.error(null, ex);
        }
        final int cpuValue = result;
        // Double-checked locking means only one provider is created even if several threads get
        // here at once.
        if (MemoryInfoProvider.instance == null) {
            synchronized (MemoryInfoProvider.class) {
                if (MemoryInfoProvider.instance == null) {
                    MemoryInfoProvider.instance = new MemoryInfoProvider(activity);
                }
            }
        }
        MemoryInfoProvider memoryInfoProvider = MemoryInfoProvider.instance;
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        memoryInfoProvider.activityManager.getMemoryInfo(info);
        long totalMem = info.totalMem;
        // memoryInfo stays null unless both total and available memory are positive, and the
        // runnable then receives null.
        if (totalMem > 0L) {
            long availMem = info.availMem;
            if (availMem > 0L) {
                memoryInfo = new MemoryInfo(totalMem, availMem);
            }
        }
        activity.handler.post(new CpuUpdateRunnable(activity, cpuValue, memoryInfo));

        // With no battery state only the CPU and memory update is posted.
        final BatteryConfig.BatteryState batteryState = BatteryConfig.getBatteryState(activity);
        if (batteryState == null) {
            return;
        }
        activity.batteryCard.post(new rx_2(16, activity, batteryState));
    }
}
