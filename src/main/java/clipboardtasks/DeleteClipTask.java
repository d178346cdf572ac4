/*
 * A BaseAsyncTask that deletes the clip_content row whose _id matches the clip given at
 * construction, using the per-process clipboard database, and tells its optional listener when it
 * starts and whether a row was removed.
 */
package clipboardtasks;

import android.content.Context;

import async.BaseAsyncTask;

import clipstore.ClipboardDbHolder;

import fancy.lib.clipboardmanager.model.ClipContent;

/**
 * Deletes one stored clip in the background and reports whether a row was deleted.
 */
public final class DeleteClipTask extends BaseAsyncTask<Void, Void, Boolean> {
    public interface Listener {
        void onTaskStarted();

        void onTaskFinished(boolean success);
    }

    public final Context context;
    public final ClipContent clip;
    /**
     * May stay null; each callback checks it before calling.
     */
    public Listener listener;

    public DeleteClipTask(Context context, ClipContent clip) {
        this.context = context.getApplicationContext();
        this.clip = clip;
    }

    @Override
    public void onTaskStart() {
        if (listener != null) {
            listener.onTaskStarted();
        }
    }

    @Override
    public Boolean runInBackground(Void[] params) {
        // A clip whose row is already gone deletes nothing and reports false.
        return new ClipboardDbHolder(context).openHelper.getWritableDatabase()
                .delete("clip_content", "_id = ?", new String[]{String.valueOf(clip.id)}) > 0;
    }

    @Override
    public void onTaskComplete(Boolean success) {
        if (listener != null) {
            listener.onTaskFinished(success);
        }
    }
}
