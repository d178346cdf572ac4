package nv;

import java.util.List;

import presenter.BaseView;

/**
 * The screenshot list screen as its presenter sees it.
 */
public interface ScreenshotMainViewContract extends BaseView {
    /** A scan for screenshots starts. */
    void onCleanStart();

    /** The screenshots found, in groups, and their total size. */
    void showScreenshots(List groups, long totalSize);

    /** Moving this many screenshots to the recycle bin starts. */
    void setDeletingCount(int count);

    void onDeleteProgress(int total, int index);

    void onDeleteComplete(int count);
}
