package contract;

import android.content.Context;

import java.util.List;

import fancy.lib.melmerel.model.ScanResult;

import presenter.BaseView;

import tasks.ScanFilesTask;

/**
 * The messenger cleaner's main screen: scan progress, scan results and the end of a clean.
 */
public interface WhatsAppCleanerMainView extends BaseView {
    Context getContext();

    void onStartScan();

    void updateView(List<ScanResult> results);

    void finishView(List<ScanResult> results, ScanFilesTask.ScanFilesError error);

    void onCleanFinished(long freedSize);

    /** Shows the files of one kind, to be chosen and moved to the recycle bin. */
    void showJunkMessages(ScanResult result);
}
