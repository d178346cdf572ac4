/*
 * Runs one deferred action on an id, with the type choosing the case; only type 4 does anything,
 * and any other type returns at once. For type 4 the target is a DownloadController and the id is
 * a DownloadManager download id. The download's row is queried on the calling thread, and the
 * outcome is posted to the controller's handler so that the listeners are called on that handler's
 * thread.
 */
package app.dispatch;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import browser.data.DownloadController;

/** A task on one id; the type picks the case. */
public final class IdActionRunnable implements Runnable {
    public final Object target;
    public final long id;
    public final int type;

    public IdActionRunnable(Object target, long id, int type) {
        this.target = target;
        this.id = id;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 4: {
                // A browser download ended: the listeners hear of its file, or of the failure.
                DownloadController controller = (DownloadController) target;
                File file = null;
                // Try-with-resources closes the cursor. A missing row, a status other than
                // successful, or a null local URI or path leaves file null, which the listeners
                // receive as a failure.
                try (Cursor cursor = controller.downloadManager.query(new DownloadManager.Query().setFilterById(id))) {
                    if (cursor != null && cursor.moveToFirst()
                            && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        String uri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                        if (uri != null && Uri.parse(uri).getPath() != null) {
                            file = new File(Uri.parse(uri).getPath());
                        }
                    }
                }
                // Copied into an effectively final local so the lambda can capture it.
                File result = file;
                controller.handler.post(() -> {
                    ArrayList<DownloadController.DownloadListener> listeners = controller.listeners;
                    if (listeners == null) {
                        return;
                    }
                    // The loop iterates over a copy, so a listener that adds or removes listeners
                    // during its callback does not cause a ConcurrentModificationException.
                    for (DownloadController.DownloadListener listener : new ArrayList<>(listeners)) {
                        if (result != null) {
                            listener.onDownloadFinished(result);
                        } else {
                            listener.onDownloadFailed();
                        }
                    }
                });
                return;
            }
        }
    }
}
