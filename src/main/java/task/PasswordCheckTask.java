/*
 * Flags risk type 2 when the connected network uses WEP. On Android 12 and up it reads the
 * reported security type; otherwise it reads the capabilities text of the scan result.
 */
package task;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Build;

import contract.WifiRiskView;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import wifi.WifiRiskItem;

/** WEP keys are broken in minutes: risk type 2. */
public final class PasswordCheckTask extends WifiCheckTask {
    public PasswordCheckTask(WifiSecurityMainPresenter presenter) {
        super(presenter);
    }

    @Override
    public WifiRiskItem check(Context context) {
        boolean weak;
        WifiInfo info = connectionInfo(context);
        // An unknown security type falls back to the capabilities text instead of counting as not
        // WEP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && info != null && info.getCurrentSecurityType() != WifiInfo.SECURITY_TYPE_UNKNOWN) {
            weak = info.getCurrentSecurityType() == WifiInfo.SECURITY_TYPE_WEP;
        } else {
            String capabilities = capabilities(context);
            // Null capabilities, as when the network is missing from the scan results, counts as
            // not weak.
            weak = capabilities != null && capabilities.contains("WEP");
        }
        return item(context, 2, weak, R.string.text_wifi_risk_weak_password);
    }

    @Override
    public void show(WifiRiskView view, WifiRiskItem item) {
        view.showAuthState(item);
    }
}
