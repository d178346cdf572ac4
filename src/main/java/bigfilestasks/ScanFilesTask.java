/*
 * Walks the external storage root depth first. It keeps a FileInfo for each file that meets the
 * size threshold and type filter, then sorts the list with FileInfo's own ordering. Every 50 files
 * counted, it publishes a progress entry. The pre-execute, progress and post-execute callbacks
 * pass to the listener only when one is set.
 */
package bigfilestasks;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import async.BaseAsyncTask;

import bigfilesdata.AppFileHelper;

import fancy.lib.bigfiles.model.FileInfo;
import fancy.lib.bigfiles.model.ScanTaskProgress;

/**
 * Walks the shared storage for files at least as big as the size filter (0: 10 MB, 1: 50 MB,
 * 2: 100 MB, 3: 500 MB, 4: 1 GB) and of the type filter (0 all, else a type of AppFileHelper);
 * the files found are sorted biggest first.
 */
public final class ScanFilesTask extends BaseAsyncTask<Void, ScanTaskProgress, List<FileInfo>> {
    /**
     * Thresholds indexed by sizeFilter: n << 20 is n MiB and 1L << 30 is 1 GiB. For example, index
     * 2 is 104857600 bytes.
     */
    private static final long[] MIN_SIZES = {10L << 20, 50L << 20, 100L << 20, 500L << 20, 1L << 30};

    public interface ScanTaskListener {
        void onTaskStarted();

        void onTaskProgress(ScanTaskProgress progress);

        void onTaskFinished(List<FileInfo> files);
    }

    public Context context;
    public AppFileHelper fileHelper;
    public int sizeFilter;
    public int typeFilter;
    public ScanTaskListener listener;
    /**
     * Counts every non-directory visited, matching or not; it drives the progress cadence.
     */
    private int done;

    @Override
    public final void onPreExecute() {
        if (listener != null) {
            listener.onTaskStarted();
        }
    }

    @Override
    public final List<FileInfo> doInBackground(Void[] params) {
        ArrayList<FileInfo> found = new ArrayList<>();
        // Clamps the filter into range, so -1 selects 10 MiB and 9 selects 1 GiB.
        long minSize = MIN_SIZES[Math.max(0, Math.min(sizeFilter, MIN_SIZES.length - 1))];
        walk(Environment.getExternalStorageDirectory(), minSize, found);
        Collections.sort(found);
        return found;
    }

    private void walk(File dir, long minSize, List<FileInfo> found) {
        File[] children = dir.listFiles();
        // listFiles gives null for an unreadable path or one that is not a directory; that subtree
        // is skipped without error.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Checked once per entry at every level, so cancelling unwinds the recursion quickly.
            // doInBackground still sorts and returns what was found so far.
            if (isCancelled()) {
                return;
            }
            if (child.isDirectory()) {
                walk(child, minSize, found);
                continue;
            }
            done++;
            if (child.length() >= minSize) {
                int type = fileHelper.getFileType(child.getName());
                if (typeFilter == 0 || typeFilter == type) {
                    // The MIME type is looked up a second time here, apart from getFileType, and
                    // stored with the entry.
                    FileInfo info = new FileInfo(child.length(), child.getAbsolutePath(), child.getName(), child.lastModified(), fileHelper.getMimeType(child.getName()));
                    info.fileType = type;
                    found.add(info);
                }
            }
            if (done % 50 == 0) {
                // Fires when done reaches 50, 100 and so on. The first argument is always 0 here.
                publishProgress(new ScanTaskProgress(0, done, child.getAbsolutePath()));
            }
        }
    }

    @Override
    public final void onProgressUpdate(ScanTaskProgress... values) {
        // Guards against an empty varargs array before reading values[0].
        if (listener != null && values.length > 0) {
            listener.onTaskProgress(values[0]);
        }
    }

    @Override
    public final void onPostExecute(List<FileInfo> files) {
        if (listener != null) {
            listener.onTaskFinished(files);
        }
    }
}
