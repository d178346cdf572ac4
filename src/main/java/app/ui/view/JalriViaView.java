/*
 * Callbacks a presenter uses to drive the compression screen. They cover showing and hiding
 * progress, enabling the action, and reporting the output path, the result text with a completion
 * flag, or an error.
 */
package app.ui.view;

import android.content.Context;

import presenter.BaseView;

public interface JalriViaView extends BaseView {
    void showCompressedPath(String path);

    void showCompressResult(String result, boolean completed);

    void setCompressEnabled(boolean enabled);

    Context getContext();

    void showCompressProgress();

    void showCompressError(String error);

    void hideCompressProgress();
}
