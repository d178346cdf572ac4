// Stand-in for Play services' TaskCompletionSource (play-services-tasks, not served here): a Task
// the holder completes.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }

    /** Sets the result unless the task is already complete; tells whether it did. */
    public synchronized boolean trySetResult(TResult result) {
        if (task.isComplete()) {
            return false;
        }
        task.setResult(result);
        return true;
    }

    public synchronized boolean trySetException(Exception e) {
        if (task.isComplete()) {
            return false;
        }
        task.setException(e);
        return true;
    }
}
