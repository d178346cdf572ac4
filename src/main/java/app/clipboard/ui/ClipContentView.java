/*
 * Screen callbacks for clip content: loading toggles, an empty state, the detail and labeled
 * views, and the saved confirmation.
 */
package app.clipboard.ui;

import fancy.lib.clipboardmanager.model.ClipContent;

import mvp.BasePresenter;

public interface ClipContentView extends BasePresenter {
    void hideLoading();

    void showClipContentDetail(ClipContent clipContent);

    void showClipContentSaved(ClipContent clipContent);

    void showClipContentWithLabel(ClipContent clipContent, String label);

    void showEmptyState();

    void showLoading();
}
