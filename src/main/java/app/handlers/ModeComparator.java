/*
 * Comparator whose mode selects the ordering. Mode 4 sorts DownloadItem objects by createTime,
 * newest first, and every other mode reports all items as equal, so a stable sort keeps their
 * order.
 */
package app.handlers;

import java.util.Comparator;

import browsermodel.DownloadItem;

/** Orders items; the mode picks the order. */
public final class ModeComparator implements Comparator<Object> {
    public final int mode;

    public ModeComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (mode) {
            case 4:
                // Downloads, newest first.
                return Long.compare(((DownloadItem) b).createTime, ((DownloadItem) a).createTime);
            default:
                return 0;
        }
    }
}
