package app.storage.util;

import android.os.Environment;
import android.os.StatFs;

/** The size and free space of the shared storage. */
public final class StorageSpaceUtils {

    public static long getTotalSpace() {
        return new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath()).getTotalBytes();
    }

    public static long getAvailableSpace() {
        return new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath()).getAvailableBytes();
    }
}
