/*
 * Tries File.delete on the path of each FileInfo in files. onPostExecute then gives the listener,
 * if one is set, the count deleted and the sum of those files' recorded sizes.
 */
package bigfilestasks;

import java.io.File;
import java.util.Set;

import async.BaseAsyncTask;

import fancy.lib.bigfiles.model.FileInfo;

/** Deletes the chosen files, counting those deleted and the bytes freed. */
public final class DeleteFilesTask extends BaseAsyncTask<Void, Void, Integer> {
    public interface DeleteTaskListener {
        void onTaskFinished(int deleted, long freed);
    }

    public final int kind;
    public Set<FileInfo> files;
    public DeleteTaskListener listener;
    private long freed;

    public DeleteFilesTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Integer doInBackground(Void[] params) {
        int deleted = 0;
        // A null files set deletes nothing and reports 0.
        if (files != null) {
            for (FileInfo info : files) {
                if (new File(info.path).delete()) {
                    deleted++;
                    // Only successful deletes add to freed, and each adds the size stored in
                    // FileInfo. With two 10 MB entries and one failed delete, the result is 1 and
                    // 10485760 bytes.
                    freed += info.size;
                }
            }
        }
        return deleted;
    }

    @Override
    public final void onPostExecute(Integer deleted) {
        if (listener != null) {
            listener.onTaskFinished(deleted, freed);
        }
    }
}
