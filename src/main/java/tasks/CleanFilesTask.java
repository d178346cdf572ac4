/*
 * Permanently deletes each recycled file through RecycleBinManager in the background. It publishes
 * one progress step per file, with the count so far, the total and the file, and then reports the
 * processed count, the total and the bytes freed. files and recycleBinManager must be set before
 * the task runs.
 */
package tasks;

import java.util.HashSet;

import async.BaseAsyncTask;

import cleaner.RecycleBinManager;

import fancy.lib.melmerel.model.RecycledFile;

/**
 * Deletes recycled files for good in the background, reporting each file and then the totals.
 */
public final class CleanFilesTask extends BaseAsyncTask<Void, Object, Long> {
    public interface Listener {
        void onCleanFilesProgress(int processedCount, int totalCount, RecycledFile file);

        void onCleanFilesFinished(int processedCount, int totalCount, long freedSize);
    }

    public HashSet<RecycledFile> files;
    public RecycleBinManager recycleBinManager;
    public int processedCount;
    public int failedCount;
    public Listener listener;

    @Override
    public Long runInBackground(Void[] params) {
        long freed = 0L;
        for (RecycledFile file : files) {
            if (isCancelled()) {
                break;
            }
            // The size is read before deleting, because a file's length reads as 0 once it is
            // gone.
            long size = app.core.RecycleBinPaths.getRecycleBinFile(recycleBinManager.context, file.uuid).length();
            if (recycleBinManager.deleteFile(file)) {
                freed += size;
            } else {
                // A failed deletion adds nothing to freed, but processedCount still rises, so it
                // counts failures as well as successes.
                failedCount++;
            }
            processedCount++;
            publishProgress(processedCount, files.size(), file);
        }
        return freed;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        if (listener != null) {
            listener.onCleanFilesProgress((Integer) values[0], (Integer) values[1], (RecycledFile) values[2]);
        }
    }

    @Override
    public void onTaskComplete(Long freedSize) {
        if (listener != null) {
            // After a cancellation, processedCount can be below files.size(), e.g. 3 of 10.
            listener.onCleanFilesFinished(processedCount, files.size(), freedSize);
        }
    }
}
