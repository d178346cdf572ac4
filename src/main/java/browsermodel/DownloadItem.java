package browsermodel;

import android.app.DownloadManager;

import java.io.File;

/**
 * A browser download as the system download manager records it: its id there, the source url,
 * the target file, its status and when it was created (epoch millis).
 */
public final class DownloadItem {
    public static final int STATE_COMPLETE = DownloadManager.STATUS_SUCCESSFUL;
    public static final int STATE_FAIL = DownloadManager.STATUS_FAILED;

    public final long id;
    public final String url;
    public final File file;
    public int state;
    public final long createTime;

    public DownloadItem(long id, String url, File file, int state, long createTime) {
        this.id = id;
        this.url = url;
        this.file = file;
        this.state = state;
        this.createTime = createTime;
    }

    /** Items are the same download when the download manager ids match. */
    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadItem && ((DownloadItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
