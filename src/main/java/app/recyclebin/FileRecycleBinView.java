package app.recyclebin;

import android.content.Context;

import java.util.List;

import entity.RecycleBinItem;
import presenter.BaseView;

/**
 * The recycle bin screen: the recycled files, and the progress of restoring or deleting them.
 */
public interface FileRecycleBinView extends BaseView {
    Context getContext();

    void showRecycledFiles(List<RecycleBinItem> files);

    /** The recycled files, as loaded by the presenter. */
    default void showFiles(List files) {
        showRecycledFiles(files);
    }

    void showRestoreProgressDialog(int totalCount, String message);

    void updateRestoreProgress(int done);

    void dismissRestoreProgressDialog();

    void showDeleteProgressDialog(int totalCount, String message);

    void updateDeleteProgress(int done);

    void dismissDeleteProgressDialog();
}
