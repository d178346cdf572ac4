/*
 * Deletes each listed file in the background, sums the lengths of the files actually deleted and
 * hands the total to the listener. Cancelling stops the loop before the next file.
 */
package tasks;

import android.content.Context;

import java.io.File;
import java.util.List;

import async.BaseAsyncTask;

import fancy.lib.melmerel.model.FileInfo;

/**
 * Deletes the files of one scan result in the background, then reports the size freed.
 */
public final class CleanTask extends BaseAsyncTask<Void, Void, Long> {
    public interface Listener {
        void onCleanFinished(long freedSize);
    }

    public Context appContext;
    public List<FileInfo> files;
    public Listener listener;

    @Override
    public Long runInBackground(Void[] params) {
        long freed = 0L;
        for (FileInfo fileInfo : files) {
            if (isCancelled()) {
                break;
            }
            // A FileInfo without a File object falls back to a File built from its path.
            File file = fileInfo.file != null ? fileInfo.file : new File(fileInfo.path);
            // The length is read first because a deleted file reports 0; a failed delete adds
            // nothing.
            long size = file.length();
            if (file.delete()) {
                freed += size;
            }
        }
        return freed;
    }

    @Override
    public void onTaskComplete(Long freed) {
        if (listener != null) {
            listener.onCleanFinished(freed);
        }
    }
}
