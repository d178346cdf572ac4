/*
 * Presenter for the clipboard manager screen. Every change (putting a clip back, storing,
 * deleting, clearing) ends in showLoading, which loads the clips on AppExecutors.executor and
 * passes the result to ClipboardResultConsumer on the main thread through mainHandler. attachView
 * has to run first, because it sets monitor, and the clipboard and database paths use monitor's
 * clipboardManager and context. clearAllHistory keeps its ClearClipTask in clearTask so that
 * onDestroy can detach and cancel it.
 */
package fancy.lib.clipboardmanager.ui.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.clipboard.ClipboardMonitor;
import app.clipboard.ui.ClipContentView;
import app.clipboard.ui.ClipboardView;

import clipboard.task.ClipboardLoader;
import clipboard.task.ClipboardResultConsumer;

import clipboardtasks.ClearClipTask;

import clipstore.ClipboardDbHolder;

import common.AppExecutors;

import fancy.lib.clipboardmanager.model.ClipContent;
import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerContentActivity;

import logging.Logger2;

import mvp.PresenterBase;

import presenter.BaseView;

/**
 * Presenter of the clipboard manager: loads the current clip and the history, and stores, deletes
 * and clears clips.
 */
public class ClipboardManagerPresenter extends PresenterBase<ClipboardView> implements ClipContentView {
    public static final Logger2 logger = Logger2.create(ClipboardManagerPresenter.class);
    /**
     * Bound to the main looper so loaded clips and reloads reach the view on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ClipboardMonitor monitor;
    public ClearClipTask clearTask;

    @Override
    public final void attachView(BaseView baseView) {
        monitor = ClipboardMonitor.getInstance(baseView.getContext());
    }

    @Override
    public final void onStart() {
        showLoading();
    }

    @Override
    public final void onDestroy() {
        // Dropping the listener first removes the task's link back to this presenter, whose
        // callbacks touch view and start a reload.
        if (clearTask != null) {
            clearTask.listener = null;
            clearTask.cancel(true);
            clearTask = null;
        }
    }

    /** Loads the clips in the background and hands them to the view on the main thread. */
    @Override
    public final void showLoading() {
        AppExecutors.executor.execute(() -> {
            try {
                // The loader is applied with a null input. An exception in loading or in showing
                // is logged and not rethrown, so the view is simply not updated.
                Object result = new ClipboardLoader(this).apply(null);
                mainHandler.post(() -> {
                    try {
                        new ClipboardResultConsumer(this).accept(result);
                    } catch (Exception e) {
                        logger.error("Fail to show clips", e);
                    }
                });
            } catch (Exception e) {
                logger.error("Fail to load clips", e);
            }
        });
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void showEmptyState() {
        // An empty state starts another load rather than showing anything itself.
        showLoading();
    }

    @Override
    public final void showClipContentDetail(ClipContent clipContent) {
        ClipboardView v = view;
        if (v == null) {
            return;
        }
        Intent intent = new Intent(v.getContext(), ClipboardManagerContentActivity.class);
        // The clip travels as a Parcelable under "clip_board_content"; the content activity reads
        // it back by the same key.
        intent.putExtra("clip_board_content", clipContent);
        v.getContext().startActivity(intent);
    }

    /** Puts the clip back on the clipboard. */
    @Override
    public final void showClipContentSaved(ClipContent clipContent) {
        // The clip's own text becomes the clipboard text.
        showClipContentWithLabel(clipContent, clipContent.text);
    }

    /** Puts the given text on the clipboard, then reloads. */
    @Override
    public final void showClipContentWithLabel(ClipContent clipContent, String label) {
        if (monitor == null || monitor.clipboardManager == null) {
            return;
        }
        // The parameter named label becomes the clip's plain text, and the ClipData label itself
        // is null.
        monitor.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, label));
        showLoading();
    }

    public final void saveClipRecord(ClipContent clip) {
        // The insert runs off the main thread. The new row id, or -1 if SQLite rejects the insert,
        // is written into clip.id so the same object can later be deleted by unsaveClipRecord. The
        // reload is then posted back to the main thread.
        AppExecutors.executor.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("timestamp", clip.timestamp);
            values.put("text", clip.text);
            // New records start as not viewed.
            values.put("isviewed", 0);
            clip.id = new ClipboardDbHolder(monitor.context).openHelper.getWritableDatabase().insert("clip_content", null, values);
            mainHandler.post(this::showLoading);
        });
    }

    public final void unsaveClipRecord(ClipContent clip) {
        deleteClipSync(clip);
    }

    public final void deleteClipSync(ClipContent clip) {
        // Runs on the calling thread and matches the row by clip.id.
        new ClipboardDbHolder(monitor.context).openHelper.getWritableDatabase()
                .delete("clip_content", "_id = ?", new String[]{String.valueOf(clip.id)});
        showLoading();
    }

    /** Empties the system clipboard. */
    public final void clearClipboard() {
        // With no monitor or no system clipboard service, nothing happens and no reload is
        // started.
        ClipboardManager clipboardManager = monitor == null ? null : monitor.clipboardManager;
        if (clipboardManager == null) {
            return;
        }
        clipboardManager.clearPrimaryClip();
        showLoading();
    }

    /** Deletes the whole history behind a progress dialog. */
    public final void clearAllHistory() {
        ClipboardView v = view;
        if (v == null) {
            return;
        }
        Context context = v.getContext();
        ClearClipTask task = new ClearClipTask(context);
        // Both callbacks read view again each time because the screen may have been detached while
        // the task ran. The reload runs whether or not the clear succeeded.
        task.listener = new ClearClipTask.Listener() {
            @Override
            public void onTaskStarted() {
                ClipboardView v = view;
                if (v != null) {
                    v.showToast("clear_all_clip_record");
                }
            }

            @Override
            public void onTaskFinished(boolean success) {
                ClipboardView v = view;
                if (v != null) {
                    v.dismissView();
                }
                showLoading();
            }
        };
        // Kept so that onDestroy can cancel it.
        clearTask = task;
        task.execute();
    }
}
