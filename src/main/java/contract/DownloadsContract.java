package contract;

import browsermodel.DownloadItem;
import mvp.BasePresenter;

/** The downloads screen's presenter. */
public interface DownloadsContract extends BasePresenter {
    void startUpdates();

    void stopUpdates();

    void cancelDownload(DownloadItem download);

    void removeDownload(DownloadItem download);

    void clearDownloads();

    void downloadAgain(DownloadItem download);

    /** The undo of the message bar: removals still waiting are dropped. */
    void handleMessageBarAction();
}
