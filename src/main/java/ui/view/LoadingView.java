package ui.view;

import mvp.BasePresenter;

/** Scans for empty folders. */
public interface LoadingView extends BasePresenter {

    void refresh();

    void cancelScan();
}
