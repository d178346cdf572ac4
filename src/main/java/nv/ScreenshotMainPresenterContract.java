package nv;

import java.util.ArrayList;

import mvp.BasePresenter;

/**
 * The screenshot list screen's presenter: scans the screenshots and moves the selected ones to the
 * recycle bin.
 */
public interface ScreenshotMainPresenterContract extends BasePresenter {
    void deleteItems(ArrayList items);

    void cleanAll();
}
