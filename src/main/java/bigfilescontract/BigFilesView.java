package bigfilescontract;

import android.content.Context;

import java.util.List;

import fancy.lib.bigfiles.model.FileInfo;

import presenter.BaseView;

/** The big files screen: the files found, and the end of a delete. */
public interface BigFilesView extends BaseView {

    Context getContext();

    void onScanComplete(List<FileInfo> files);

    void onScanInterrupted();

    void onFilesDeleted();

    /** The scan has started; the screen may offer SD card access meanwhile. */
    default void showSdcardAccessEntry(boolean show) {
    }

    /** done of total files looked at so far, the last at filePath. */
    default void updateScanProgress(int total, int done, String filePath) {
    }
}
