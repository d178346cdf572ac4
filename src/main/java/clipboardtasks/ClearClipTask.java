/*
 * A BaseAsyncTask that tells its optional listener when it starts, deletes all clip_content rows
 * through the per-process clipboard database in the background, and passes whether any row was
 * removed to the listener.
 */
package clipboardtasks;

import android.content.Context;

import async.BaseAsyncTask;

import clipstore.ClipboardDbHolder;

/**
 * Deletes every stored clip in the background and reports whether any row was deleted.
 */
public final class ClearClipTask extends BaseAsyncTask<Void, Void, Boolean> {
    public interface Listener {
        void onTaskStarted();

        void onTaskFinished(boolean success);
    }

    public final Context context;
    public Listener listener;

    public ClearClipTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onTaskStart() {
        if (listener != null) {
            listener.onTaskStarted();
        }
    }

    @Override
    public Boolean runInBackground(Void[] params) {
        // A null where clause deletes every row; an already empty table gives 0 and so false.
        return new ClipboardDbHolder(context).openHelper.getWritableDatabase().delete("clip_content", null, null) > 0;
    }

    @Override
    public void onTaskComplete(Boolean success) {
        if (listener != null) {
            listener.onTaskFinished(success);
        }
    }
}
