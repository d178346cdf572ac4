/*
 * Deletes each listed folder bottom-up in doInBackground. The listener hears onCleanStarted in
 * onPreExecute and the count in onPostExecute. Only the listed folders add to the count, so nested
 * folders deleted along with them add nothing.
 */
package emptyfoldertask;

import android.content.Context;

import java.io.File;
import java.util.List;

import app.model.TextItem;

import async.BaseAsyncTask;

/** Deletes the given empty folders, with the empty folders inside them, and counts them. */
public final class CleanEmptyFolderTask extends BaseAsyncTask<Void, Void, Integer> {
    public interface Listener {
        default void onCleanStarted() {
        }

        default void onCleanFinished(int cleaned) {
        }
    }

    public final Context context;
    public final List<TextItem> items;
    public Listener listener;

    public CleanEmptyFolderTask(Context context, List<TextItem> items) {
        // Keeps the application context, so the task holds on to no activity.
        this.context = context.getApplicationContext();
        this.items = items;
    }

    @Override
    public final void onPreExecute() {
        if (listener != null) {
            listener.onCleanStarted();
        }
    }

    @Override
    public final Integer doInBackground(Void[] params) {
        int cleaned = 0;
        if (items != null) {
            for (TextItem item : items) {
                if (item.text != null && deleteEmpty(new File(item.text))) {
                    cleaned++;
                }
            }
        }
        return cleaned;
    }

    private static boolean deleteEmpty(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A file anywhere below stops the walk with false, but empty subfolders listed
                // before it are already deleted; for example, a folder holding an empty x listed
                // before a file y loses x but stays itself.
                if (!child.isDirectory() || !deleteEmpty(child)) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    @Override
    public final void onPostExecute(Integer cleaned) {
        if (listener != null) {
            listener.onCleanFinished(cleaned);
        }
    }
}
