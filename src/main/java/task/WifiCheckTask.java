package task;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.core.util.Consumer;

import contract.WifiRiskView;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;
import wifi.WifiRiskItem;

/** One check of the Wi-Fi security scan: works out a risk item, shows it, then hands it on. */
public abstract class WifiCheckTask implements WifiSecurityMainPresenter.ScanTask {
    public final WifiSecurityMainPresenter presenter;

    public WifiCheckTask(WifiSecurityMainPresenter presenter) {
        this.presenter = presenter;
    }

    /** The item of this check: riskType 0 when safe, else this check's type. */
    public abstract WifiRiskItem check(Context context);

    /** Shows the item on the icon of this check. */
    public abstract void show(WifiRiskView view, WifiRiskItem item);

    @Override
    public final void scan(Consumer<WifiRiskItem> callback) {
        WifiRiskView view = (WifiRiskView) presenter.view;
        WifiRiskItem item;
        try {
            item = view == null ? new WifiRiskItem(0, 0, presenter.currentSsid, "") : check(view.getContext().getApplicationContext());
        } catch (RuntimeException e) {
            item = new WifiRiskItem(0, 0, presenter.currentSsid, "");
        }
        WifiRiskItem result = item;
        presenter.handler.post(() -> {
            WifiRiskView current = (WifiRiskView) presenter.view;
            if (current != null) {
                show(current, result);
            }
        });
        callback.accept(result);
    }

    public static WifiInfo connectionInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    /** The capabilities text of the connected network's scan result, or null when not seen. */
    public static String capabilities(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = connectionInfo(context);
        if (wifiManager == null || info == null || info.getBSSID() == null) {
            return null;
        }
        try {
            for (android.net.wifi.ScanResult result : wifiManager.getScanResults()) {
                if (info.getBSSID().equalsIgnoreCase(result.BSSID)) {
                    return result.capabilities;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return null;
    }

    public final WifiRiskItem item(Context context, int type, boolean risky, int messageRes) {
        return new WifiRiskItem(risky ? type : 0, risky ? 1 : 0, presenter.currentSsid, context.getString(messageRes));
    }
}
