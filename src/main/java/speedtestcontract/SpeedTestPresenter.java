package speedtestcontract;

import mvp.BasePresenter;

/** The speed test screen's presenter: a trace, then a download phase and an upload phase. */
public interface SpeedTestPresenter extends BasePresenter {
    boolean isScanning();

    boolean isSelectionMode();

    /** Starts the download phase. */
    void showLoading();

    /** Stops every phase. */
    void hideLoading();

    boolean isPermissionGranted();

    /** Reports the location permission state to the view. */
    void showEmptyState();

    void reset();

    /** Starts the trace that finds the address and country. */
    void refreshList();
}
