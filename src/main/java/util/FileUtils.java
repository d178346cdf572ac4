package util;

import android.os.StatFs;

import java.io.File;

import logging.Logger2;

/**
 * File helpers: names, sizes, deleting, and the space of a storage volume.
 */
public final class FileUtils {
    public static final Logger2 logger = Logger2.forClass(FileUtils.class);

    /**
     * Makes the folder, with its parents, unless it is there; true when it is there after.
     */
    public static boolean ensureDirectory(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Readies the place of a file about to be written: its folder is made if missing.
     */
    public static boolean prepareFile(File file) {
        File parent = file.getParentFile();
        return parent == null || ensureDirectory(parent);
    }

    /**
     * Deletes the file, or the folder with all it holds; true when it is gone.
     */
    public static boolean delete(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /**
     * The bytes of a file, or of all files in a folder.
     */
    public static long getSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * The text after the last dot of the name, or null when it has none.
     */
    public static String getExtension(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? null : name.substring(dot + 1);
    }

    public static String getFileName(String path) {
        return path == null ? null : new File(path).getName();
    }

    public static StorageInfo getStorageInfo(String path) {
        StatFs statFs = new StatFs(path);
        return new StorageInfo(statFs.getTotalBytes(), statFs.getAvailableBytes());
    }

    public static final class StorageInfo {
        public final long total;
        public final long available;

        public StorageInfo(long total, long available) {
            this.total = total;
            this.available = available;
        }
    }
}
