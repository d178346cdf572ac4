package contract;

import android.content.Context;

import fancy.lib.melmerel.model.FileInfo;

import presenter.BaseView;

/**
 * The junk message screen: sizes as they are measured, and the clean's progress and end.
 */
public interface WhatsAppCleanerJunkMessageView extends BaseView {
    Context getContext();

    void updateView(FileInfo file);

    void scanTotalFileInfo(long totalSize);

    void onCleanProgressUpdate(int progress, int total);

    void onCleanFinished(long totalCleanFileSize);
}
