package browsermodel;

import java.util.Objects;

/**
 * One row of the downloads list: the download and how far it has got.
 */
public final class DownloadEntry {
    public final DownloadItem downloadItem;
    public final long downloadedBytes;
    public final long totalBytes;

    public DownloadEntry(DownloadItem downloadItem, long downloadedBytes, long totalBytes) {
        this.downloadItem = downloadItem;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    /** Percent done, or -1 while the size is not known. */
    public int getProgress() {
        return totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : -1;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DownloadEntry)) {
            return false;
        }
        DownloadEntry other = (DownloadEntry) o;
        return Objects.equals(downloadItem, other.downloadItem) && downloadItem.state == other.downloadItem.state
                && downloadedBytes == other.downloadedBytes && totalBytes == other.totalBytes;
    }

    @Override
    public int hashCode() {
        return Objects.hash(downloadItem, downloadedBytes, totalBytes);
    }
}
