package statusupdate;

import app.memory.MemoryInfo;
import deviceinfo.StorageUtil;
import fancy.lib.devicestatus.ui.activity.DeviceStatusActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import utils.FileSizeFormatter;

/**
 * Shows one reading of the device status timer on the main thread: the CPU load in percent, the
 * memory (when known) and the internal storage, each as free of total, with bars for the part in use.
 */
public final class CpuUpdateRunnable implements Runnable {
    public final DeviceStatusActivity activity;
    public final int cpuUsage;
    public final MemoryInfo memoryInfo;

    public CpuUpdateRunnable(DeviceStatusActivity activity, int cpuUsage, MemoryInfo memoryInfo) {
        this.activity = activity;
        this.cpuUsage = cpuUsage;
        this.memoryInfo = memoryInfo;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.cpuInfoText.setText(cpuUsage + "%");
        activity.cpuProgressBar.setProgress(cpuUsage);
        if (memoryInfo != null) {
            long used = memoryInfo.totalBytes - memoryInfo.availableBytes;
            activity.ramInfoText.setText(activity.getString(R.string.text_used_total_usage, FileSizeFormatter.formatSize(1, memoryInfo.totalBytes), FileSizeFormatter.formatSize(1, memoryInfo.availableBytes)));
            activity.ramProgressBar.setProgress((int) (used * 100 / memoryInfo.totalBytes));
        }
        long total = StorageUtil.getTotalRomSize();
        if (total > 0) {
            long used = total - StorageUtil.getAvailableRomSize();
            activity.storageInfoText.setText(activity.getString(R.string.text_used_total_usage, FileSizeFormatter.formatSize(1, total), FileSizeFormatter.formatSize(1, total - used)));
            activity.storageProgressBar.setProgress((int) (used * 100 / total));
        }
    }
}
