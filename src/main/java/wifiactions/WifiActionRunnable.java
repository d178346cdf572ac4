package wifiactions;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * Runs once the Wi-Fi security screen has its permission; kind 0 checks the Wi-Fi again.
 */
public final class WifiActionRunnable implements Runnable {
    public final WifiSecurityMainActivity activity;
    public final int kind;

    public WifiActionRunnable(WifiSecurityMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.onLocationPermissionResult(true);
        }
    }
}
