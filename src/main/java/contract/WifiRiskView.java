package contract;

import java.util.Vector;

import presenter.BaseView;
import wifi.WifiRiskItem;

/** The Wi-Fi security screen, as its presenter sees it. */
public interface WifiRiskView extends BaseView {
    void onLocationPermissionResult(boolean granted);

    void showLocationUnavailable();

    void hideLocationUnavailable();

    void showWifiNotConnected();

    void showWifiUnavailable();

    void showConnectedWifi(String wifiName);

    void showNetAccessState(WifiRiskItem riskItem);

    void showAuthState(WifiRiskItem riskItem);

    void showSslStripState(WifiRiskItem riskItem);

    void showSslSplitState(WifiRiskItem riskItem);

    /** All checks are done; the items with a nonzero riskType are risks. */
    void onScanFinished(Vector riskItems);

    /** The scanned risky network is no longer the connected one. */
    void showSafeResult();

    void startScanAnimation();
}
