package task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import contract.WifiRiskView;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import wifi.WifiRiskItem;

/**
 * The system's own check of the network: a network held by a sign-in portal, or one with no DNS
 * server, does not reach the internet as it should: risk type 3. No request is sent.
 */
public final class DnsCheckTask extends WifiCheckTask {
    public DnsCheckTask(WifiSecurityMainPresenter presenter) {
        super(presenter);
    }

    @Override
    public WifiRiskItem check(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        LinkProperties properties = network == null ? null : manager.getLinkProperties(network);
        boolean risky = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)
                || properties != null && properties.getDnsServers().isEmpty();
        return item(context, 3, risky, R.string.text_wifi_risk_dns);
    }

    @Override
    public void show(WifiRiskView view, WifiRiskItem item) {
        view.showNetAccessState(item);
    }
}
