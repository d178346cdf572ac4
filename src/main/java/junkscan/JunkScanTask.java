/*
 * Runs a JunkScanner over a list of files, adds up the sizes it returns, and reports each file and
 * then the final total to the listener. The caller sets junkScanner, fileInfos and listener before
 * the task runs.
 */
package junkscan;

import java.util.List;

import async.BaseAsyncTask;
import cleaner.JunkScanner;
import fancy.lib.melmerel.model.FileInfo;

/**
 * Measures each of the given files in the background, reporting each one, then the total size.
 */
public class JunkScanTask extends BaseAsyncTask<Void, Object, Long> {
    public JunkScanner junkScanner;
    public List<FileInfo> fileInfos;
    public Listener listener;

    public interface Listener {
        void onUpdateProgress(int progress, int total, FileInfo file);

        void onFinished(long scanTotalFile);
    }

    @Override
    public Long runInBackground(Void[] params) {
        long total = 0L;
        // Without a file list or a scanner, the total is 0.
        if (fileInfos == null || junkScanner == null) {
            return total;
        }
        int count = fileInfos.size();
        // The loop stops early when the task is cancelled. Progress is 1-based; for example, three
        // files report (1,3), (2,3) and (3,3).
        for (int i = 0; i < count && !isCancelled(); i++) {
            FileInfo fileInfo = fileInfos.get(i);
            total += junkScanner.scan(fileInfo);
            publishProgress(i + 1, count, fileInfo);
        }
        return total;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        if (listener != null) {
            listener.onUpdateProgress((Integer) values[0], (Integer) values[1], (FileInfo) values[2]);
        }
    }

    @Override
    public void onTaskComplete(Long total) {
        if (listener != null) {
            listener.onFinished(total);
        }
    }
}
