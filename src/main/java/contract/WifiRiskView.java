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

    /** Shows a risk found by one check on that check's icon, picked by its riskType (1 to 4). */
    default void showRiskItem(WifiRiskItem riskItem) {
        switch (riskItem.riskType) {
            case 1: showSslStripState(riskItem); break;
            case 2: showAuthState(riskItem); break;
            case 3: showNetAccessState(riskItem); break;
            case 4: showSslSplitState(riskItem); break;
            default: break;
        }
    }
}
