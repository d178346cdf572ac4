/*
 * Scans the shared storage for junk and fills one JunkScanResult for each category from 0 to 4.
 * The results are built once in the constructor and refilled by each call to find. find first
 * resets every result, then checks each folder under Android/data against the installed packages,
 * then walks the storage tree by folder and file names. add measures each hit with sizeOf and
 * files it under its category. cancelled is volatile and is read between steps, so setting it from
 * another thread stops the scan early.
 */
package junk.finder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.SparseArray;

import java.io.File;

import app.scan.model.ScanItem;

import junkmodel.JunkScanResult;

/**
 * Finds junk on the shared storage: app caches (0), ad folders (1), APK files (2), data folders
 * of apps no longer installed (3) and thumbnail caches and logs (4). Each found path is a scan
 * item of its category.
 */
public final class JunkFinderTarget {
    public final Context context;
    public final SparseArray<JunkScanResult> categories = new SparseArray<>();
    public volatile boolean cancelled;

    public JunkFinderTarget(Context context) {
        this.context = context.getApplicationContext();
        for (int category = 0; category <= 4; category++) {
            categories.put(category, new JunkScanResult(category));
        }
    }

    public final void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /** Scans all categories again and returns them. */
    public final SparseArray<JunkScanResult> find() {
        for (int i = 0; i < categories.size(); i++) {
            JunkScanResult result = categories.valueAt(i);
            result.items.clear();
            // State 2 marks every category as scanning, while items and sizes start again from
            // zero.
            result.size.set(0);
            result.state = 2;
        }
        File root = Environment.getExternalStorageDirectory();
        File[] appDirs = new File(root, "Android/data").listFiles();
        if (appDirs != null) {
            PackageManager pm = context.getPackageManager();
            for (File appDir : appDirs) {
                // find never clears cancelled, so after a cancel each later scan stops at once
                // until setCancelled(false) is called.
                if (cancelled) {
                    break;
                }
                boolean installed;
                try {
                    pm.getPackageInfo(appDir.getName(), 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                // A folder named for no installed package counts as residual (3) and is left
                // unselected. The cache of this app's own package is never offered.
                if (!installed) {
                    add(3, appDir, false);
                } else if (!appDir.getName().equals(context.getPackageName())) {
                    add(0, new File(appDir, "cache"), true);
                }
            }
        }
        walk(root, 0);
        for (int i = 0; i < categories.size(); i++) {
            // Every category reaches state 3, even when the scan was cancelled.
            categories.valueAt(i).state = 3;
        }
        return categories;
    }

    private void walk(File dir, int depth) {
        File[] children = dir.listFiles();
        // The storage root is depth 0, so folders down to depth 6 are listed and any deeper folder
        // is skipped.
        if (children == null || depth > 6 || cancelled) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                // The top-level Android folder is left out, so its data folders, already handled
                // above, are not matched again by name.
                if (depth == 0 && name.equals("android")) {
                    continue;
                }
                if (name.equals(".thumbnails") || name.equals("log") || name.equals("logs")) {
                    add(4, child, true);
                } else if (name.equals("ads") || name.equals(".ads") || name.equals("adcache")) {
                    add(1, child, true);
                } else {
                    walk(child, depth + 1);
                }
            } else if (name.endsWith(".apk")) {
                add(2, child, true);
            }
        }
    }

    private void add(int category, File file, boolean selected) {
        long size = sizeOf(file);
        // Empty or absent paths give a size of 0 and make no item; an app with no cache folder is
        // one example.
        if (size <= 0) {
            return;
        }
        ScanItem item = new ScanItem(category);
        item.name = file.getName();
        item.path = file.getAbsolutePath();
        item.size.set(size);
        item.selected = selected;
        JunkScanResult result = categories.get(category);
        result.items.add(item);
        result.size.addAndGet(size);
    }

    /**
     * Returns a file's own length, or the sum over a folder's whole tree. A folder that cannot be
     * listed counts as 0.
     */
    public static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
