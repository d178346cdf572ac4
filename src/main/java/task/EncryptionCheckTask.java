/*
 * Reports the connected Wi-Fi as risk type 1 when it is open. On Android 12 and up it uses the
 * security type the system reports; otherwise it falls back to the capabilities text of the
 * network's scan result.
 */
package task;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Build;

import contract.WifiRiskView;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import wifi.WifiRiskItem;

/** An open network sends everything unencrypted: risk type 1. */
public final class EncryptionCheckTask extends WifiCheckTask {
    public EncryptionCheckTask(WifiSecurityMainPresenter presenter) {
        super(presenter);
    }

    @Override
    public WifiRiskItem check(Context context) {
        boolean open;
        WifiInfo info = connectionInfo(context);
        // An unknown security type falls through to the capabilities path instead of counting as
        // open or closed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && info != null && info.getCurrentSecurityType() != WifiInfo.SECURITY_TYPE_UNKNOWN) {
            open = info.getCurrentSecurityType() == WifiInfo.SECURITY_TYPE_OPEN;
        } else {
            String capabilities = capabilities(context);
            // With no matching scan result, capabilities is null and the network counts as not
            // open. Text such as "[ESS]" names no cipher, so it counts as open.
            open = capabilities != null && !capabilities.matches(".*(WEP|WPA|PSK|SAE|EAP).*");
        }
        return item(context, 1, open, R.string.text_wifi_risk_no_encryption);
    }

    @Override
    public void show(WifiRiskView view, WifiRiskItem item) {
        view.showSslStripState(item);
    }
}
