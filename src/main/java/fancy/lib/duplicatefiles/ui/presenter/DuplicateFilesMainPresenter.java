/*
 * Runs the duplicate scan and the file deletion on new background threads, and posts each result
 * back through a main-looper handler so the view is only touched on the UI thread. scanFiles keeps
 * its newest scanner in a field that onDestroy marks as cancelled. The posted scan result is
 * dropped if the view has gone or that scanner was cancelled. The delete result reaches the view
 * as a count of the files actually removed.
 */
package fancy.lib.duplicatefiles.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.view.contract.DuplicateFilesView;
import app.view.contract.ResultView;

import duplicatemodel.DuplicateFileGroup;

import duplicatescan.DuplicateFileScanner;

import fancy.lib.bigfiles.model.FileInfo;

import mvp.PresenterBase;

/** Scans for duplicate files on a thread, and deletes the chosen ones. */
public class DuplicateFilesMainPresenter extends PresenterBase<DuplicateFilesView> implements ResultView {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public DuplicateFileScanner scanner;

    @Override
    public final void scanFiles() {
        DuplicateFilesView view = this.view;
        if (view == null) {
            return;
        }
        view.showScanning();
        DuplicateFileScanner current = new DuplicateFileScanner();
        // Kept so onDestroy can reach the scan that is running; each call replaces it with the new
        // scanner.
        scanner = current;
        new Thread(() -> {
            List<DuplicateFileGroup> groups = current.scan();
            handler.post(() -> {
                DuplicateFilesView shown = DuplicateFilesMainPresenter.this.view;
                // Runs on the main thread after scan() returns, so a view detached or a scanner
                // cancelled meanwhile gets no groups.
                if (shown != null && !current.cancelled) {
                    shown.showGroups(groups);
                }
            });
        }).start();
    }

    @Override
    public final void deleteFiles(Set<FileInfo> files) {
        // Copied on the calling thread, so the worker loop never iterates the caller's set while
        // it may still change.
        ArrayList<FileInfo> toDelete = new ArrayList<>(files);
        new Thread(() -> {
            int deleted = 0;
            for (FileInfo file : toDelete) {
                // File.delete returns false for a missing file or a non-empty folder, so only real
                // removals count: three paths with one already gone report 2.
                if (new File(file.path).delete()) {
                    deleted++;
                }
            }
            int count = deleted;
            handler.post(() -> {
                DuplicateFilesView view = DuplicateFilesMainPresenter.this.view;
                if (view != null) {
                    view.onFilesDeleted(count);
                }
            });
        }).start();
    }

    @Override
    public final void onDestroy() {
        if (scanner != null) {
            scanner.cancelled = true;
        }
    }
}
