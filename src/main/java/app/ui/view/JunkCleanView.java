/*
 * Callbacks a presenter uses to drive the junk-clean screen. They cover scan start and finish, the
 * sizes found, cleaned, in progress and in total, an empty result, errors, and the clean button's
 * enabled state.
 */
package app.ui.view;

import android.content.Context;

import presenter.BaseView;

public interface JunkCleanView extends BaseView {
    void showFileSize(long size);

    void showScanStarted();

    void showScanFinished();

    void showCleanedSize(long size);

    void showTotalSize(long size);

    void showCleanEmpty();

    void setCleanEnabled(boolean enable);

    void showCleanProgress();

    void showProgressSize(long size);

    void showErrorMessage(String title, String state);

    void hideCleanProgress();

    Context getContext();
}
