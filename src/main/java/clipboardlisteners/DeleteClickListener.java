/*
 * Starts a DeleteClipTask for the activity's current clip, gives it the activity's
 * finishOnDoneListener so the task's result reaches the activity, and stores the task on the
 * activity before executing it.
 */
package clipboardlisteners;

import android.view.View;

import clipboardtasks.DeleteClipTask;

import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerContentActivity;

/**
 * Deletes the shown clip; the screen closes when the task ends.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final ClipboardManagerContentActivity activity;

    public DeleteClickListener(ClipboardManagerContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DeleteClipTask task = new DeleteClipTask(activity, activity.clipContent);
        task.listener = activity.finishOnDoneListener;
        activity.deleteTask = task;
        task.execute();
    }
}
