package emptyfoldertask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.TextItem;

import async.BaseAsyncTask;

/** Finds the folders below the shared storage's top level that hold nothing, counting them as it goes. */
public final class ScanEmptyFolderTask extends BaseAsyncTask<Void, Integer, List<TextItem>> {
    public interface Listener {
        default void onCountChanged(int count) {
        }

        default void onScanFinished(List<TextItem> emptyFolders) {
        }
    }

    public final Context context;
    public Listener listener;

    public ScanEmptyFolderTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public final List<TextItem> doInBackground(Void[] params) {
        ArrayList<TextItem> found = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        File[] children = root.listFiles();
        SharedPreferences prefs = context.getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
        boolean scanAndroid = prefs != null && prefs.getBoolean("need_to_scan_android_folder_v2", false);
        if (children != null) {
            for (File child : children) {
                // The top-level folders stay; only the folders below them are looked at, and
                // Android/ only when the settings screen allows it.
                File[] below = child.listFiles();
                if (below != null && (scanAndroid || !child.getName().equals("Android"))) {
                    for (File dir : below) {
                        if (dir.isDirectory()) {
                            collect(dir, found);
                        }
                    }
                }
            }
        }
        return found;
    }

    /** Adds the empty folders under dir; true when dir itself holds only empty folders. */
    private boolean collect(File dir, List<TextItem> found) {
        if (isCancelled()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return false;
        }
        boolean empty = true;
        int before = found.size();
        for (File child : children) {
            if (!child.isDirectory() || !collect(child, found)) {
                empty = false;
            }
        }
        if (empty) {
            // The folder and everything in it go together, so only the folder itself is listed.
            while (found.size() > before) {
                found.remove(found.size() - 1);
            }
            found.add(new TextItem(dir.getAbsolutePath()));
            publishProgress(found.size());
        }
        return empty;
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        if (listener != null) {
            listener.onCountChanged(values[values.length - 1]);
        }
    }

    @Override
    public final void onPostExecute(List<TextItem> emptyFolders) {
        if (listener != null) {
            listener.onScanFinished(emptyFolders);
        }
    }
}
