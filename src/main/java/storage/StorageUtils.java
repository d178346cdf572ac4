/*
 * Lists storage volumes as path and kind, and gives total and used bytes of the primary external
 * storage path.
 */
package storage;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.util.ArrayList;

import common.AppContext;

/**
 * The device's storage volumes and how full the main one is.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    // The mounted volumes, the device's own storage first
    public static ArrayList<StorageInfo> getStorageList() {
        ArrayList<StorageInfo> list = new ArrayList<>();
        // The primary external storage always comes first as Internal, even when nothing more can
        // be found.
        list.add(new StorageInfo(Environment.getExternalStorageDirectory().getAbsolutePath(), StorageType.Internal));
        Context context = AppContext.context;
        // StorageVolume.getDirectory needs Android R, so earlier versions, or no app context,
        // return just that first entry.
        if (context == null || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            return list;
        }
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        for (StorageVolume volume : storageManager.getStorageVolumes()) {
            File directory = volume.getDirectory();
            // The primary volume is skipped since it is already first, as are volumes without a
            // directory or not mounted.
            if (volume.isPrimary() || directory == null || !Environment.MEDIA_MOUNTED.equals(volume.getState())) {
                continue;
            }
            // Removable volumes count as SdCard, others as Internal.
            list.add(new StorageInfo(directory.getAbsolutePath(), volume.isRemovable() ? StorageType.SdCard : StorageType.Internal));
        }
        return list;
    }

    public static long getTotalBytes() {
        return new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath()).getTotalBytes();
    }

    public static long getUsedBytes() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        return statFs.getTotalBytes() - statFs.getAvailableBytes();
    }
}
