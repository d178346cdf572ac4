/*
 * Finds each recycled file's copy in the recycle bin by its UUID and renames it back to its
 * recorded source path. The manager then drops the file's record. Progress reports the running
 * count, the set size and the file. Completion reports processedCount, the set size and the bytes
 * restored.
 */
package tasks;

import android.content.Context;

import java.io.File;
import java.util.HashSet;

import app.core.RecycleBinPaths;

import async.BaseAsyncTask;

import cleaner.RecycleBinManager;

import fancy.lib.melmerel.model.RecycledFile;

/**
 * Moves recycled files back to where they were deleted from, reporting each file and then the
 * totals; the record of a restored file is dropped.
 */
public final class RestoreFilesTask extends BaseAsyncTask<Void, Object, Long> {
    public interface Listener {
        void onRestoreRecycledFilesProgress(int processedCount, int totalCount, RecycledFile file);

        void onRestoreRecycledFilesFinished(int processedCount, int totalCount, long restoredSize);
    }

    public HashSet<RecycledFile> files;
    public RecycleBinManager recycleBinManager;
    public Context appContext;
    public int processedCount;
    public int failedCount;
    public long restoredSize;
    public Listener listener;

    @Override
    public Long runInBackground(Void[] params) {
        for (RecycledFile file : files) {
            if (isCancelled()) {
                break;
            }
            File kept = RecycleBinPaths.getRecycleBinFile(appContext, file.uuid);
            File target = new File(file.sourcePath);
            // The size is taken from the recycle-bin copy before the rename moves it away.
            long size = kept.length();
            File parent = target.getParentFile();
            // Recreates missing parent folders so the file can go back into a directory that no
            // longer exists. The result of mkdirs is not checked.
            if (parent != null) {
                parent.mkdirs();
            }
            // The && short-circuits, so the record is deleted only after the file is back. A moved
            // file whose record isn't removed still counts as failed and adds no size.
            if (kept.renameTo(target) && recycleBinManager.deleteFile(file)) {
                restoredSize += size;
            } else {
                failedCount++;
            }
            processedCount++;
            publishProgress(processedCount, files.size(), file);
        }
        return restoredSize;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        if (listener != null) {
            listener.onRestoreRecycledFilesProgress((Integer) values[0], (Integer) values[1], (RecycledFile) values[2]);
        }
    }

    @Override
    public void onTaskComplete(Long size) {
        if (listener != null) {
            listener.onRestoreRecycledFilesFinished(processedCount, files.size(), size);
        }
    }
}
