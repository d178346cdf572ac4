package downloads;

import java.util.ArrayList;

import browsermodel.DownloadItem;

/** The downloads of one day, from its local midnight. */
public final class DownloadDayGroup {
    public final long dayStart;
    public final ArrayList<DownloadItem> items = new ArrayList<>();

    public DownloadDayGroup(long dayStart) {
        this.dayStart = dayStart;
    }
}
