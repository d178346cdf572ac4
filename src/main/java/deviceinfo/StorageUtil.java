/*
 * Reports internal storage sizes from StatFs on the data directory, and finds removable storage
 * roots from the app's external files directories. The SD card checks and sizes are all built on
 * getSdCardPaths. The card's total size is taken from the first root only.
 */
package deviceinfo;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.ArrayList;

import logging.Logger2;

/**
 * Sizes of the internal storage and of a removable SD card, in bytes.
 */
public final class StorageUtil {
    public static final Logger2 logger = new Logger2("StorageUtil");

    public static long getTotalRomSize() {
        // Total bytes are block size times block count, both long, so large volumes do not
        // overflow int.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getBlockSizeLong() * statFs.getBlockCountLong();
    }

    public static long getAvailableRomSize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Counts only the blocks free to apps, so the result can be below the raw free space.
        return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
    }

    /** The roots of the removable storages, from the app's external folders on them. */
    public static String[] getSdCardPaths(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        // getExternalFilesDirs can hold null entries for storage that is not mounted, hence the
        // null check.
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir != null && Environment.isExternalStorageRemovable(dir)) {
                String path = dir.getAbsolutePath();
                int index = path.indexOf("/Android/data");
                // Cuts the app folder off, so /storage/ABCD/Android/data/pkg/files becomes
                // /storage/ABCD. A path without that folder is kept whole.
                paths.add(index > 0 ? path.substring(0, index) : path);
            }
        }
        return paths.toArray(new String[0]);
    }

    public static boolean isSdCardAvailable(Context context) {
        return getSdCardPaths(context).length > 0;
    }

    public static long getSdCardTotalSize(Context context) {
        try {
            String[] paths = getSdCardPaths(context);
            if (paths.length == 0) {
                return 0L;
            }
            StatFs statFs = new StatFs(paths[0]);
            return statFs.getBlockSizeLong() * statFs.getBlockCountLong();
        } catch (Exception e) {
            logger.error(null, e);
            return 0L;
        }
    }
}
