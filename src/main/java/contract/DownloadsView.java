/*
 * Declares what the downloads presenter shows: the entries, a download's start, end or failure,
 * and a removed item.
 */
package contract;

import java.io.File;
import java.util.List;

import browsermodel.DownloadEntry;
import browsermodel.DownloadItem;
import presenter.BaseView;

/** The downloads screen, as its presenter sees it. */
public interface DownloadsView extends BaseView {
    void setDownloadItems(List<DownloadEntry> items);

    void showFileDownloaded(File file);

    void showDownloading(String name);

    void showDownloadFailed();

    void showItemRemoved(DownloadItem downloadItem);
}
