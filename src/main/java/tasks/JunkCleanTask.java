/*
 * Moves each listed file into the recycle bin under a fresh random UUID, skipping files whose path
 * is in keepSet, and adds a file_recycle_bin row with the file's source path, UUID, time and type.
 * Progress is published after every entry, and the freed byte total goes to the listener in
 * onTaskComplete. Set fileInfos, keepSet, recycleBinManager and appContext before running.
 * processedCount and failedCount build up on the instance.
 */
package tasks;

import android.content.ContentValues;
import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import app.core.RecycleBinPaths;

import async.BaseAsyncTask;

import cleaner.RecycleBinManager;

import fancy.lib.melmerel.model.FileInfo;

/**
 * Moves the given messenger files into the recycle bin, except those whose path is in keepSet,
 * reporting progress and then the size freed.
 */
public final class JunkCleanTask extends BaseAsyncTask<Void, Integer, Long> {
    public interface Listener {
        void onUpdateProgress(int progress, int total);

        void onFinished(long totalCleanFileSize);
    }

    public final int mode;
    public List<FileInfo> fileInfos;
    public HashSet<String> keepSet;
    public RecycleBinManager recycleBinManager;
    public Context appContext;
    public int processedCount;
    public int failedCount;
    public Listener listener;

    public JunkCleanTask(int mode) {
        this.mode = mode;
    }

    @Override
    public Long runInBackground(Void[] params) {
        long freed = 0L;
        int total = fileInfos.size();
        for (FileInfo fileInfo : fileInfos) {
            // Cancelling stops before the next file, and the bytes freed up to that point are
            // still returned.
            if (isCancelled()) {
                break;
            }
            if (!keepSet.contains(fileInfo.path)) {
                File file = fileInfo.file != null ? fileInfo.file : new File(fileInfo.path);
                // The size is read before the move, because the original path no longer holds the
                // file after the rename.
                long size = file.length();
                String uuid = UUID.randomUUID().toString();
                // Only a successful rename adds a row and counts toward the freed bytes. A failed
                // rename only increments failedCount.
                if (file.renameTo(RecycleBinPaths.getRecycleBinFile(appContext, uuid))) {
                    ContentValues values = new ContentValues();
                    values.put("source_path", file.getAbsolutePath());
                    values.put("uuid", uuid);
                    values.put("deleted_time", System.currentTimeMillis());
                    values.put("file_type", fileInfo.type);
                    recycleBinManager.databaseHolder.openHelper.getWritableDatabase().insert("file_recycle_bin", null, values);
                    freed += size;
                } else {
                    failedCount++;
                }
            }
            // Kept files count as processed too, so progress always reaches the total. For
            // example, 3 files with one kept publishes 1/3, 2/3, 3/3.
            processedCount++;
            publishProgress(processedCount, total);
        }
        return freed;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (listener != null) {
            listener.onUpdateProgress(values[0], values[1]);
        }
    }

    @Override
    public void onTaskComplete(Long freed) {
        if (listener != null) {
            listener.onFinished(freed);
        }
    }
}
