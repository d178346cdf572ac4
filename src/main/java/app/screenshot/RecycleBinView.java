package app.screenshot;

import nv.ScreenshotRecycleBinViewContract;

/**
 * The screenshot recycle bin screen as the background steps of its presenter report to it.
 */
public interface RecycleBinView extends ScreenshotRecycleBinViewContract {
    /** One more binned screenshot was handled; index counts from 0. */
    void updateItem(Integer index);

    /** The restore has ended with this many screenshots handled. */
    void showResult(Integer total);
}
