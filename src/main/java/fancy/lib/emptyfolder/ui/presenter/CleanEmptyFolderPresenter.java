/*
 * Presenter that deletes a chosen list of empty folders in a background task and relays start and
 * finish events to a progress view. showItems creates and runs the task and keeps a reference to
 * it. cancelScan detaches the listener and cancels the task. Each callback checks that a view is
 * still attached before touching it.
 */
package fancy.lib.emptyfolder.ui.presenter;

import app.util.CommonUtils;

import app.model.TextItem;

import contract.CleanPresenter;
import ui.view.ProgressView;

import emptyfoldertask.CleanEmptyFolderTask;

import mvp.PresenterBase;

import java.util.List;

public class CleanEmptyFolderPresenter extends PresenterBase<ProgressView> implements CleanPresenter {
    public CleanEmptyFolderTask scanTask;
    public final CleanEmptyFolderTask.Listener listener = new CleanEmptyFolderTask.Listener() {
        @Override
        public void onCleanStarted() {
            ProgressView view = CleanEmptyFolderPresenter.this.view;
            // The view is null after the presenter is detached from it, so callbacks that arrive
            // late are ignored.
            if (view != null) {
                view.showProgress();
            }
        }

        @Override
        public void onCleanFinished(int cleaned) {
            ProgressView view = CleanEmptyFolderPresenter.this.view;
            if (view != null) {
                // cleaned is the count passed in by the task when it finishes.
                view.setStatus(cleaned);
            }
        }
    };

    @Override
    public final void showItems(List<TextItem> items) {
        ProgressView view = this.view;
        if (view != null) {
            // With no view attached there is no Context, so nothing runs.
            CleanEmptyFolderTask task = new CleanEmptyFolderTask(view.getContext(), items);
            this.scanTask = task;
            task.listener = this.listener;
            CommonUtils.executeTask(task, new Void[0]);
        }
    }

    @Override
    public final void cancelScan() {
        CleanEmptyFolderTask task = this.scanTask;
        if (task != null) {
            // The listener is cleared before cancel so that no callback reaches the view after
            // cancellation.
            task.listener = null;
            task.cancel(true);
            this.scanTask = null;
        }
    }
}
