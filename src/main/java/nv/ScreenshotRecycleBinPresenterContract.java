package nv;

import java.util.ArrayList;

import mvp.BasePresenter;

/**
 * The screenshot recycle bin screen's presenter: lists, restores and deletes binned screenshots.
 */
public interface ScreenshotRecycleBinPresenterContract extends BasePresenter {
    void refresh();

    void restoreItems(ArrayList items);

    void deleteItems(ArrayList items);

    void emptyRecycleBin();
}
