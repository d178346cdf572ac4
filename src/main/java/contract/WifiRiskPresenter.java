package contract;

import mvp.BasePresenter;

/** The Wi-Fi security screen's presenter. */
public interface WifiRiskPresenter extends BasePresenter {
    /** Asks for the location permission the network name needs, then checks the network. */
    void startCheck();

    /** Checks again once the location permission is granted. */
    void recheckWifi();

    /** Goes on without the location service. */
    void skipLocationCheck();

    void checkGpsEnabled();

    void requestLocationPermission();

    void startMonitoring();

    void startScan();

    void release();
}
