/*
 * Callbacks for the screenshot screen to show an empty state, or to show and hide a loading
 * indicator.
 */
package app.ui.view;

import mvp.BasePresenter;

public interface ScreenshotView extends BasePresenter {
    void showScreenshotEmpty();

    void showScreenshotLoading();

    void hideScreenshotLoading();
}
