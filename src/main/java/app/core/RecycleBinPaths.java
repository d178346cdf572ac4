/*
 * Builds per-feature recycle bin directories under the app's external files directory and creates
 * them on demand. Each getter returns its File even when creation failed, logging the error
 * instead of throwing.
 */
package app.core;


import android.content.Context;

import logging.Logger2;

import java.io.File;

public final class RecycleBinPaths {

    public static final String WHATSAPP_FILES_DIR;

    public static final String SCREENSHOTS_DIR;

    public static final String SIMILAR_PHOTO_DIR;

    public static final Logger2 LOG = Logger2.forClass(RecycleBinPaths.class);

    static {
        // Relative paths under a shared .recycle_bin folder, joined with the platform separator.
        SIMILAR_PHOTO_DIR = ".recycle_bin" + File.separator + "similar_photo";
        WHATSAPP_FILES_DIR = ".recycle_bin" + File.separator + "whatsapp_files";
        SCREENSHOTS_DIR = ".recycle_bin" + File.separator + "screenshots";
    }

    public static File getRecycleBinFile(Context context, String str) {
        // Resolves a name inside the whatsapp_files bin, creating that bin first if needed; the
        // named file itself is not created.
        return new File(getWhatsappRecycleBin(context), str);
    }

    public static File getScreenshotRecycleBin(Context context) {
        // getExternalFilesDir(null) can return null when shared storage is unavailable. File(null,
        // child) then resolves the relative path on its own.
        File file = new File(context.getExternalFilesDir(null), SCREENSHOTS_DIR);
        // exists() is checked first because mkdirs() returns false for a directory that already
        // exists, which would otherwise log a failure.
        if (!file.exists() && !file.mkdirs()) {
            Logger2 logger2 = LOG;
            logger2.error("Create photo recycle bin dir failed, path: " + file.getAbsolutePath(), null);
        }
        return file;
    }

    public static File getSimilarPhotoRecycleBin(Context context) {
        File file = new File(context.getExternalFilesDir(null), SIMILAR_PHOTO_DIR);
        if (!file.exists() && !file.mkdirs()) {
            Logger2 logger2 = LOG;
            logger2.error("Create photo recycle bin dir failed, path: " + file.getAbsolutePath(), null);
        }
        return file;
    }

    public static File getWhatsappRecycleBin(Context context) {
        File file = new File(context.getExternalFilesDir(null), WHATSAPP_FILES_DIR);
        if (!file.exists() && !file.mkdirs()) {
            Logger2 logger2 = LOG;
            logger2.error("Create photo recycle bin dir failed, path: " + file.getAbsolutePath(), null);
        }
        return file;
    }
}
