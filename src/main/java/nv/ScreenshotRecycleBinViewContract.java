package nv;

import java.util.List;

import presenter.BaseView;

/**
 * The screenshot recycle bin screen as its presenter sees it.
 */
public interface ScreenshotRecycleBinViewContract extends BaseView {
    /** The binned screenshots, grouped by days left. */
    void showRecycleBin(List groups);

    void setRestoreCount(int count);

    void setDeleteCount(int count);

    void onProgress(int total, int index);

    void onRestoreComplete(int count);

    void onDeleteComplete(int count);
}
