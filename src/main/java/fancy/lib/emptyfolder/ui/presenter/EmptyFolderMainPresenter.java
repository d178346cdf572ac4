/*
 * Presenter that scans for empty folders in a background task and passes running counts and the
 * final list to a list view. refresh builds a new task from the view's Context, attaches the
 * shared listener and runs it. cancelScan clears the listener, cancels the task and drops the
 * reference. Callbacks check that a view is still attached before touching it.
 */
package fancy.lib.emptyfolder.ui.presenter;

import app.util.CommonUtils;

import emptyfoldertask.ScanEmptyFolderTask;

import logging.Logger2;

import ui.view.ItemListView;
import ui.view.LoadingView;

import mvp.PresenterBase;

import java.util.List;

import app.model.TextItem;

public class EmptyFolderMainPresenter extends PresenterBase<ItemListView> implements LoadingView {
    public static final Logger2 logger = Logger2.create(EmptyFolderMainPresenter.class);
    public ScanEmptyFolderTask scanTask;
    public final ScanEmptyFolderTask.Listener listener = new ScanEmptyFolderTask.Listener() {
        @Override
        public void onCountChanged(int count) {
            ItemListView view = EmptyFolderMainPresenter.this.view;
            if (view != null) {
                // count is the task's running total during the scan.
                view.setCount(count);
            }
        }

        @Override
        public void onScanFinished(List<TextItem> emptyFolders) {
            ItemListView view = EmptyFolderMainPresenter.this.view;
            if (view != null) {
                // Gives the view the complete list of empty folders the scan found.
                view.setItems(emptyFolders);
            }
        }
    };

    @Override
    public final void refresh() {
        ItemListView view = this.view;
        // Without an attached view there is no Context to scan with, so refresh does nothing.
        if (view == null) {
            return;
        }
        ScanEmptyFolderTask task = new ScanEmptyFolderTask(view.getContext());
        this.scanTask = task;
        task.listener = this.listener;
        CommonUtils.executeTask(task, new Void[0]);
    }

    @Override
    public final void cancelScan() {
        ScanEmptyFolderTask task = this.scanTask;
        if (task != null) {
            // Clearing the listener first keeps a cancelled task from updating the view.
            task.listener = null;
            task.cancel(true);
            this.scanTask = null;
        }
    }
}
