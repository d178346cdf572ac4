/*
 * Reports size, use and percent used of the filesystem holding the data directory.
 */
package storage;

import android.os.Environment;
import android.os.StatFs;

/**
 * Use of the device's internal storage.
 */
public final class StorageStats {
    public static long getTotalSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getUsedSize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getTotalBytes() - statFs.getAvailableBytes();
    }

    /** 0 to 100. */
    public static int getUsedPercent() {
        long total = getTotalSize();
        // A zero total gives 0 rather than dividing; e.g. 48 of 64 bytes used gives 75.
        return total <= 0 ? 0 : (int) (getUsedSize() * 100 / total);
    }
}
