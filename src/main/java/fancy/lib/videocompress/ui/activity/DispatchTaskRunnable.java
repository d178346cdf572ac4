/*
 * Runs one of several unrelated deferred jobs, chosen by an integer type fixed at construction and
 * applied to one target object that each case casts to its own class. Type 0 asks the user to
 * confirm cancelling compression, 1 starts a compress task runner, and 2 adds the battery-current
 * widget and logs it. Type 3 collects Wi-Fi networks not yet on the white list and hands them to
 * the presenter's main handler. Types 4 to 8 and any other value pass the target to a static
 * method of its class. A type paired with the wrong target class throws ClassCastException when
 * run.
 */
package fancy.lib.videocompress.ui.activity;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.ironsource.vw_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancy.lib.videocompress.ui.presenter.VideoCompressingPresenter;
import fancy.lib.widget.activity.WidgetFunctionActivity;
import fancy.lib.widget.provider.BatteryCurrentWidgetProvider;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import io.bidmachine.AdCridThreadHandler;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.offline.DownloadService;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.view.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import analytics.Analytics;
import app.ui2.ConfirmDialogClickListener;
import wifimodel.WifiSecurityModel;
import wifimodel.WifiWhiteListItem;

public final class DispatchTaskRunnable implements Runnable {
    /**
     * Selects the switch case; any value above 8, or any negative value, falls to the default
     * case.
     */
    public final int type;
    public final Object target;

    public DispatchTaskRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder((VideoCompressingActivity) obj);
                builder.setMessage(R.string.dialog_msg_cancel_compression);
                builder.setNegativeButton(R.string.no, null);
                builder.setPositiveButton(R.string.yes, new ConfirmDialogClickListener((VideoCompressingActivity) obj, 7), true);
                ((VideoCompressingActivity) obj).dialog = builder.create();
                ((VideoCompressingActivity) obj).dialog.setOnDismissListener(new CancelDialogDismissListener((VideoCompressingActivity) obj));
                ((VideoCompressingActivity) obj).dialog.show();
                return;
            case 1:
                ((VideoCompressingPresenter.CompressTaskRunner) obj).start();
                return;
            case 2:
                WidgetFunctionActivity widgetFunctionActivity = (WidgetFunctionActivity) obj;
                widgetFunctionActivity.addWidget(BatteryCurrentWidgetProvider.class, "battery_current_widget");
                Analytics analytics = Analytics.getInstance();
                // The event is sent after the widget request, with the widget type as its only
                // parameter.
                HashMap map = new HashMap<>();
                map.put("widget_type", "BatteryCurrent");
                analytics.sendEvent("CLK_AddWidget", map);
                return;
            case 3:
                WifiSecurityWhiteListPresenter wifiSecurityWhiteListPresenter = (WifiSecurityWhiteListPresenter) obj;
                WifiSecurityModel wifiSecurityManager = wifiSecurityWhiteListPresenter.wifiSecurityManager;
                // Keyed by SSID, so a network that appears several times yields a single item; a
                // later entry replaces an earlier one.
                HashMap<String, WifiWhiteListItem> networks = new HashMap<>();
                ArrayList<WifiWhiteListItem> whiteListItems = wifiSecurityManager.whiteListDao.getAll();
                // Holds the SSIDs already on the white list; networks with these names are skipped
                // below.
                HashSet<String> whiteListSsids = new HashSet<>();
                for (WifiWhiteListItem item : whiteListItems) {
                    whiteListSsids.add(item.ssid);
                }
                Context context = wifiSecurityManager.context;
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
                // Android 10 and later offer nearby networks, older versions the saved ones.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    List<ScanResult> scanResults = wifiManager.getScanResults();
                    if (scanResults != null) {
                        for (ScanResult result : scanResults) {
                            // Double quotes are removed before the SSID is compared with the white
                            // list and used as a key. Empty names are skipped.
                            String ssid = result.SSID.replace("\"", "");
                            if (!TextUtils.isEmpty(ssid) && !whiteListSsids.contains(ssid)) {
                                networks.put(ssid, new WifiWhiteListItem(false, ssid, 0L, false, null));
                            }
                        }
                    }
                } else if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                        && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_WIFI_STATE") == 0) {
                    // Reached only when both fine location and Wi-Fi state permissions are granted
                    // (0 is PERMISSION_GRANTED). If either is missing, this path adds no networks.
                    List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                    if (configuredNetworks != null) {
                        for (WifiConfiguration configuration : configuredNetworks) {
                            // Unlike the scan path above, this one does not skip empty SSIDs.
                            String ssid = configuration.SSID.replace("\"", "");
                            if (!whiteListSsids.contains(ssid)) {
                                networks.put(ssid, new WifiWhiteListItem(false, ssid, 0L, false, null));
                            }
                        }
                    }
                }
                // The candidates are copied into a list and posted through the presenter's main
                // handler, wrapped in vw_2 with code 25, instead of being delivered here.
                ArrayList arrayList = new ArrayList<>(networks.values());
                wifiSecurityWhiteListPresenter.mainHandler.post(new vw_2(25, wifiSecurityWhiteListPresenter, arrayList));
                return;
            case 4:
                // Cases 4 to 8 and the default only pass the target to the named static method of
                // the target's own class.
                AdCridThreadHandler.a((AdCridThreadHandler) obj);
                return;
            case 5:
                DefaultAnalyticsCollector.b((DefaultAnalyticsCollector) obj);
                return;
            case 6:
                DownloadService.c_2.a((DownloadService.c_2) obj);
                return;
            case 7:
                io.bidmachine.media3.exoplayer.source.f_2.d((io.bidmachine.media3.exoplayer.source.f_2) obj);
                return;
            case 8:
                FullScreenAd.p((FullScreenAd) obj);
                return;
            default:
                AdView.q((AdView) obj);
                return;
        }
    }
}
