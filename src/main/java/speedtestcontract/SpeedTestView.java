package speedtestcontract;

import presenter.BaseView;

/** The speed test screen, as its presenter sees it. */
public interface SpeedTestView extends BaseView {
    void showLocationPermissionState(boolean granted);

    /** The address and country the trace found; either may be null. */
    void showNetworkInfo(String ip, String country);

    /** The download phase has begun. */
    void showTestStarted();

    /** Speeds in bits per second, as measured so far. */
    void showDownloadSpeed(long speed);

    /** The upload phase has begun. */
    void showUploadStarted();

    void showUploadSpeed(long speed);

    /** Both phases are done; speeds in bits per second. */
    void showTestResult(long downloadSpeed, long uploadSpeed);
}
