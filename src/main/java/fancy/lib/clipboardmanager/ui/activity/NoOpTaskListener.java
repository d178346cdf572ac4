/*
 * ClearClipTask listener that ignores both the start and finish callbacks, so the task runs with
 * no visible reaction.
 */
package fancy.lib.clipboardmanager.ui.activity;

import clipboardtasks.ClearClipTask;

public final class NoOpTaskListener implements ClearClipTask.Listener {

    @Override
    public final void onTaskStarted() {
    }

    @Override
    public final void onTaskFinished(boolean singleDeleted) {
    }
}
