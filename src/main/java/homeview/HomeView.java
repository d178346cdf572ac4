/*
 * Receives battery, charging, colour scheme and network speed updates for the home tab from its
 * presenter.
 */
package homeview;

import colorscheme.ColorSchemeHelper;
import netspeed.SpeedInfo;
import presenter.BaseView;

/**
 * The home tab as its presenter sees it.
 */
public interface HomeView extends BaseView {
    void updateBatteryPercent(float percent);

    /**
     * Takes milliseconds, as showBatteryLife does.
     */
    void showChargeTime(long chargeTimeMillis);

    void showBatteryLife(long batteryLifeMillis);

    void applyColorScheme(ColorSchemeHelper.Scheme homeColorScheme);

    void onChargingStateChanged(boolean charging);

    void showNetworkTraffic(SpeedInfo speedInfo);
}
