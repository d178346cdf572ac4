/*
 * Recursively walks shared storage. It builds one junk result (type 0) from the folders in
 * MelmeRelDeveloperActivity.allFolders, then one result per media kind (types 1 to 5) gathered
 * from both media roots. After each result is sorted, a snapshot of all results so far is
 * published, so the listener sees the list grow. On completion the listener gets the final list
 * and any storage error.
 */
package tasks;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import async.BaseAsyncTask;

import cleaner.JunkScanner;

import fancy.lib.melmerel.model.FileInfo;
import fancy.lib.melmerel.model.ScanResult;
import fancy.lib.melmerel.ui.activity.MelmeRelDeveloperActivity;

/**
 * Scans the messenger's folders on shared storage: type 0 is junk (trash, shared and thumbnail
 * folders), then images, videos, audio, documents and voice notes. Results are reported as each
 * kind is done.
 */
public final class ScanFilesTask extends BaseAsyncTask<Void, List<ScanResult>, List<ScanResult>> {
    public enum ScanFilesError {
        NO_STORAGE
    }

    public interface Listener {
        void onStartScan();

        void onScanJunkFilesUpdate(List<ScanResult> results);

        void onScanJunkFilesFinished(List<ScanResult> results, ScanFilesError scanFilesError);
    }

    /**
     * Index i becomes result type i + 1, so this order fixes the type numbers. For example, images
     * are 1 and voice notes are 5.
     */
    private static final String[] MEDIA_FOLDERS = {"WhatsApp Images", "WhatsApp Video", "WhatsApp Audio",
            "WhatsApp Documents", "WhatsApp Voice Notes"};
    private static final String[] MEDIA_ROOTS = {"/WhatsApp/Media/", "/Android/media/com.whatsapp/WhatsApp/Media/"};

    public JunkScanner junkScanner;
    public Listener listener;
    /**
     * Stays null unless storage is missing, and is passed to onScanJunkFilesFinished as it is.
     */
    private ScanFilesError error;

    @Override
    public void onTaskStart() {
        if (listener != null) {
            listener.onStartScan();
        }
    }

    @Override
    public List<ScanResult> runInBackground(Void[] params) {
        ArrayList<ScanResult> results = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        // If there is no usable storage root, an empty list is returned with NO_STORAGE set, and
        // nothing is published.
        if (root == null || !root.isDirectory()) {
            error = ScanFilesError.NO_STORAGE;
            return results;
        }
        ScanResult junk = new ScanResult(0);
        for (String folder : MelmeRelDeveloperActivity.allFolders) {
            collect(new File(root, folder), junk);
        }
        add(results, junk);
        for (int i = 0; i < MEDIA_FOLDERS.length && !isCancelled(); i++) {
            ScanResult result = new ScanResult(i + 1);
            for (String mediaRoot : MEDIA_ROOTS) {
                collect(new File(root, mediaRoot + MEDIA_FOLDERS[i]), result);
            }
            add(results, result);
        }
        return results;
    }

    private void add(ArrayList<ScanResult> results, ScanResult result) {
        Collections.sort(result.files);
        results.add(result);
        // A copy is published so the listener's list doesn't change while later kinds are appended
        // on the background thread.
        publishProgress(new ArrayList<>(results));
    }

    private void collect(File file, ScanResult result) {
        if (isCancelled() || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        // listFiles gives null for a regular file, and only regular files become entries.
        // totalSize grows by what junkScanner.scan returns, not by the file length.
        if (children == null) {
            if (file.isFile()) {
                FileInfo info = new FileInfo(file, result.type, file.getName(), file.getAbsolutePath(), file.length(), file.lastModified());
                result.files.add(info);
                result.totalSize += junkScanner.scan(info);
            }
            return;
        }
        for (File child : children) {
            collect(child, result);
        }
    }

    @Override
    protected void onProgressUpdate(List<ScanResult>... values) {
        if (listener != null) {
            listener.onScanJunkFilesUpdate(values[0]);
        }
    }

    @Override
    public void onTaskComplete(List<ScanResult> results) {
        if (listener != null) {
            listener.onScanJunkFilesFinished(results, error);
        }
    }
}
