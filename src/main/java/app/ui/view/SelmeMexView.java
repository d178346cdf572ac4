/*
 * Callbacks for the game list screen: loading and empty states and list refresh. It also includes
 * queries for permission, scanning and selection mode.
 */
package app.ui.view;

import mvp.BasePresenter;

public interface SelmeMexView extends BasePresenter {
    void hideLoading();

    void showEmptyState();

    boolean isPermissionGranted();

    void showLoading();

    void refreshList();

    boolean isScanning();

    boolean isSelectionMode();
}
