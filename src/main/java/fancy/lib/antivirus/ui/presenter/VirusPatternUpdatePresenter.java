/*
 * Runs a PatternUpdateTask for the bound view and turns its callbacks into screen states.
 * startUpdate needs an attached view for its context, and it keeps the task so that onDestroy can
 * detach the task's listener and cancel it.
 */
package fancy.lib.antivirus.ui.presenter;

import app.util.CommonUtils;

import tasks.PatternUpdateTask;

import contract.VirusPatternUpdateView;
import contract.VirusPatternUpdater;

import mvp.PresenterBase;

public class VirusPatternUpdatePresenter extends PresenterBase<VirusPatternUpdateView> implements VirusPatternUpdater {

    public PatternUpdateTask updateTask;

    @Override
    public final void onDestroy() {
        if (updateTask != null) {
            updateTask.listener = null;
            updateTask.cancel(true);
            updateTask = null;
        }
    }

    /**
     * Attaching a view starts nothing; the activity calls startUpdate itself.
     */
    public final void onTakeView(VirusPatternUpdateView view) {
    }

    @Override
    public final void startUpdate() {
        VirusPatternUpdateView view = this.view;
        if (view == null) {
            return;
        }

        PatternUpdateTask task = new PatternUpdateTask(view.getContext());
        updateTask = task;
        task.listener = updateListener;
        CommonUtils.executeTask(task, new Void[0]);
    }

    public final PatternUpdateTask.Listener updateListener = new PatternUpdateTask.Listener() {
        @Override
        public void onUpdateStarted() {
            // The view is re-read on each callback and skipped if it has been detached.
            VirusPatternUpdateView view = VirusPatternUpdatePresenter.this.view;
            if (view != null) {
                view.showUpdateStarted();
            }
        }

        @Override
        public void onUpdateFinished(int result) {
            VirusPatternUpdateView view = VirusPatternUpdatePresenter.this.view;
            if (view == null) {
                return;
            }
            // A newer pattern was taken: the screen shows it arriving; a current one needs none.
            if (result > 0) {
                view.showUpdatingProgress();
            } else if (result == 0) {
                view.onUpdateFinished();
            } else {
                view.showUpdateFailed();
            }
        }
    };
}
