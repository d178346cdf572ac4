package task;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import contract.WifiRiskView;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import wifi.WifiRiskItem;

/**
 * Two addresses of the local network answering with one hardware address in the ARP table is
 * the mark of ARP spoofing, a man in the middle: risk type 4.
 */
public final class ArpCheckTask extends WifiCheckTask {
    public static String arpTablePath = "/proc/net/arp";

    public ArpCheckTask(WifiSecurityMainPresenter presenter) {
        super(presenter);
    }

    @Override
    public WifiRiskItem check(Context context) {
        boolean spoofed = false;
        Map<String, String> ipByMac = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(arpTablePath))) {
            reader.readLine();
            for (String line; (line = reader.readLine()) != null; ) {
                // IP address, HW type, Flags, HW address, Mask, Device
                String[] columns = line.trim().split("\\s+");
                if (columns.length < 4 || columns[3].equals("00:00:00:00:00:00")) {
                    continue;
                }
                String other = ipByMac.put(columns[3], columns[0]);
                if (other != null && !other.equals(columns[0])) {
                    spoofed = true;
                }
            }
        } catch (IOException e) {
            spoofed = false;
        }
        return item(context, 4, spoofed, R.string.text_wifi_risk_arp);
    }

    @Override
    public void show(WifiRiskView view, WifiRiskItem item) {
        view.showSslSplitState(item);
    }
}
