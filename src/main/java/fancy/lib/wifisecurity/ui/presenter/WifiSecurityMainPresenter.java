package fancy.lib.wifisecurity.ui.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import com.velvotra.core.AdsManager;
import wifimodel.WifiSecurityModel;
import db.ResultStore;
import model.ScanRecord;
import wifi.WifiRiskItem;
import callback.PermissionCallback;
import contract.WifiRiskPresenter;
import contract.WifiRiskView;
import task.ArpCheckTask;
import task.DnsCheckTask;
import task.EncryptionCheckTask;
import task.PasswordCheckTask;
import common.UiRunnable;
import permission.PermissionManager;
import mvp.PresenterBase;
import presenter.BaseView;

/**
 * Drives the Wi-Fi security screen. currentState tracks the screen flow (MONITOR, SCANNING,
 * NETWORK_SAFE, NETWORK_THREAT), and lastWifiState holds the last radio/connection state that was
 * applied.
 */
public class WifiSecurityMainPresenter extends PresenterBase implements WifiRiskPresenter {

    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PermissionManager titleBarController;
    public WifiSecurityModel wifiSecurityRepository;

    public int lastWifiState;
    public int currentState;
    public String currentSsid;

    public WifiReceiver wifiReceiver;

    @SuppressLint("MissingPermission")
    @Override
    public void checkGpsEnabled() {
        WifiRiskView wifiSecurityView = (WifiRiskView) view;
        if (wifiSecurityView == null) {
            return;
        }
        LocationManager locationManager = (LocationManager) wifiSecurityView.getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isGpsEnabled) {
            wifiSecurityView.hideLocationUnavailable();
        } else {
            wifiSecurityView.showLocationUnavailable();
            handler.postDelayed(new UiRunnable(this, 1), 100);
        }
    }

    @Override
    public void startCheck() {
        requestLocationPermission();
    }

    @Override
    public void recheckWifi() {
        checkGpsEnabled();
    }

    @Override
    public void skipLocationCheck() {
        startMonitoring();
    }

    @Override
    public void onViewDetached() {
        release();
    }

    @Override
    public void release() {
        WifiRiskView wifiSecurityView = (WifiRiskView) view;
        if (wifiSecurityView == null) {
            return;
        }
        titleBarController.unregister();
        if(wifiReceiver != null){
            Context context = wifiSecurityView.getContext();
            if (context != null) {
                context.unregisterReceiver(wifiReceiver);
                // Clearing the field stops a second release from unregistering again, which
                // Android rejects for a receiver that is not registered.
                wifiReceiver = null;
            }
        }
    }

    @Override
    public void attachView(BaseView mvpView) {
        WifiRiskView wifiSecurityView = (WifiRiskView) mvpView;
        currentState = State.MONITOR;
        titleBarController = new PermissionManager(wifiSecurityView.getContext(), R.string.title_wifi_security);
        titleBarController.register();
        Context context = wifiSecurityView.getContext();
        WifiSecurityModel repository;
        // The repository is a shared instance created lazily under the class lock, so concurrent
        // attaches build only one. It gets the application context so it does not hold the screen.
        synchronized (WifiSecurityModel.class) {
            if (WifiSecurityModel.instance == null) {
                WifiSecurityModel.instance = new WifiSecurityModel(context.getApplicationContext());
            }
            repository = WifiSecurityModel.instance;
        }
        wifiSecurityRepository = repository;
    }

    /**
     * This method is invoked every scan task finished.
     */
    public class ScanCallback implements Consumer<WifiRiskItem> {
        public final WifiSecurityMainPresenter outer = WifiSecurityMainPresenter.this;

        /**
         * Worker threads add results concurrently, so a synchronized Vector is used. Its order is
         * completion order, not task-list order.
         */
        public final Vector<WifiRiskItem> results;
        private final AtomicInteger pendingCount;

        /**
         * The counter starts at the number of tasks, and each accept takes one off. The summary
         * runs once, on the call that reaches zero. A task that calls back twice or never makes it
         * run early or not at all.
         */
        ScanCallback(int tasksSize) {
            results = new Vector<>(tasksSize);
            this.pendingCount = new AtomicInteger(tasksSize);
        }

        @Override
        public void accept(WifiRiskItem scanResult) {
            results.add(scanResult);
            if (pendingCount.decrementAndGet() == 0) { // all tasks finished
                // first update the UI
                handler.post(new UiRunnable(this, 2));
                StringBuilder builder = new StringBuilder();
                // Generate the unsafe items string
                boolean knifeFree = true;
                // The builder gets the type of every non-zero-status result, each after a comma.
                // If every status is 0, the builder stays empty and the network counts as safe.
                for (WifiRiskItem r : results) {
                    if (r.riskType != 0) {
                        knifeFree = false;
                        builder.append(',');
                        builder.append(r.riskType);
                    }
                }
                currentState = knifeFree ? State.NETWORK_SAFE : State.NETWORK_THREAT;

                // Record
                ScanRecord scanRecord = new ScanRecord(false, currentSsid, System.currentTimeMillis(), !knifeFree, builder.toString());
                ResultStore resultStore = wifiSecurityRepository.dao;
                // Only one record is kept per SSID. A rescan of the same network overwrites the
                // earlier record.
                if (resultStore.exists(scanRecord.ssid)) {
                    resultStore.update(scanRecord);
                } else {
                    resultStore.insert(scanRecord);
                }
            }
        }
    }

    public void updateWifiState(@NonNull int wifiState) {
        WifiRiskView wifiSecurityView = (WifiRiskView) view;
        if (wifiSecurityView == null) {
            return;
        }
        // Repeated broadcasts with the same state are dropped. lastWifiState starts at 0, which
        // matches no state, so the first call always goes through.
        if (wifiState == lastWifiState) {
            return;
        }
        switch (wifiState) {
            case State.WIFI_CLOSE:
                wifiSecurityView.showWifiUnavailable();
                break;
            case State.WIFI_OPEN:
                // Losing the connection only changes the view while monitoring. A running scan or
                // a shown result is left alone.
                if (currentState == State.MONITOR) {
                    wifiSecurityView.showWifiNotConnected();
                }
                break;
            case State.WIFI_CONNECTED:
                {
                    String ssid = "";
                    WifiInfo wifiInfo = ((WifiManager) wifiSecurityView.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                    if (wifiInfo != null) {
                        // Android returns the SSID wrapped in double quotes when it decodes as
                        // UTF-8. The quotes are stripped so the name compares equal to
                        // currentSsid.
                        ssid = wifiInfo.getSSID().replace("\"", "");
                    }
                    // In NETWORK_SAFE and SCANNING, a connect event changes nothing on screen.
                    if (currentState == State.NETWORK_THREAT) {
                        if (!Objects.equals(ssid, currentSsid)) {
                            // The connected network is not the one that was scanned
                            wifiSecurityView.showSafeResult();
                        }
                    } else if (currentState == State.MONITOR) {
                        currentSsid = ssid;
                        wifiSecurityView.showConnectedWifi(currentSsid);
                    }
                }
                break;
        }
        // This is reached only when the state actually changed.
        lastWifiState = wifiState;
    }

    @Override
    public void requestLocationPermission() {
        WifiRiskView wifiSecurityView = (WifiRiskView) view;
        if (wifiSecurityView == null) {
            return;
        }
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // If the permissions are already granted, the result is reported at once without a prompt.
        if (titleBarController.hasPermissions(permissions)) {
            wifiSecurityView.onLocationPermissionResult(true);
        } else {
            titleBarController.requestPermissions(permissions, new PermissionCallback(this), true);
            AdsManager.getInstance().onPermissionRequested();
        }
    }

    @Override
    public void startMonitoring() {
        WifiRiskView wifiSecurityView = (WifiRiskView) view;
        if (wifiSecurityView == null) {
            return;
        }

        Context context = wifiSecurityView.getContext();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The current state is applied before the receiver is registered. The state broadcasts for
        // these actions are sticky, so they arrive right after registration, and lastWifiState
        // absorbs the duplicate.
        if (wifiManager.isWifiEnabled()) { // wifi is ON
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) { // wifi is ON && wifi is connected
                updateWifiState(State.WIFI_CONNECTED);
            } else { // wifi is ON && wifi is disconnected
                updateWifiState(State.WIFI_OPEN);
            }
        } else { // wifi is OFF
            updateWifiState(State.WIFI_CLOSE);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiReceiver = new WifiReceiver();
        // The field holds only the receiver from the latest call, and that is the one release
        // unregisters.
        context.registerReceiver(wifiReceiver, intentFilter);
    }

    @Override
    public void startScan() {
        WifiRiskView wifiSecurityView = (WifiRiskView) view;
        if (wifiSecurityView == null) {
            return;
        }

        // This is set before the tasks start, so connection events during the scan leave the view
        // unchanged.
        currentState = State.SCANNING;

        List<ScanTask> taskList = Arrays.asList(
                new EncryptionCheckTask(this),
                new PasswordCheckTask(this),
                new DnsCheckTask(this),
                new ArpCheckTask(this)
        );
        final ScanCallback scanCallback = new ScanCallback(taskList.size());
        for (ScanTask task : taskList) {
            // The tasks run in parallel on the cached pool and may finish in any order.
            executor.execute(() -> task.scan(scanCallback));
        }
        wifiSecurityView.startScanAnimation();
    }

    public interface ScanTask {
        void scan(Consumer<WifiRiskItem> callback);
    }

    /**
     * The screen states and the WIFI_ states reuse the values 1 to 3. Compare currentState only
     * with the first group and lastWifiState only with the second.
     */
    public static class State {

        public static final int MONITOR = 1;
        public static final int SCANNING = 2;
        public static final int NETWORK_SAFE = 3;
        public static final int NETWORK_THREAT = 4;

        private static final int WIFI_CLOSE = 1;
        private static final int WIFI_OPEN = 2;
        private static final int WIFI_CONNECTED = 3;

    }

    public final class WifiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            WifiRiskView wifiSecurityView = (WifiRiskView) view;
            if (wifiSecurityView == null) {
                return;
            }

            // Both actions are checked independently of each other.
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

                if (networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    // A disconnect counts only after a connection. This keeps disconnect
                    // broadcasts from overriding WIFI_CLOSE while the radio is off.
                    if (lastWifiState == State.WIFI_CONNECTED) { // wifi is ON && wifi is disconnected
                        updateWifiState(State.WIFI_OPEN);
                    }
                } else if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) { // wifi is ON && wifi is connected
                    updateWifiState(State.WIFI_CONNECTED);
                }
            }

            if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // A missing extra is treated as Wi-Fi off.
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
                if (state == WifiManager.WIFI_STATE_DISABLED) { // wifi is OFF
                    updateWifiState(State.WIFI_CLOSE);
                } else if (state == WifiManager.WIFI_STATE_ENABLED) {
                    if (lastWifiState == State.WIFI_CLOSE) { // wifi is ON
                        // The view is updated directly, and lastWifiState moves to WIFI_OPEN so a
                        // later disable event is not dropped.
                        wifiSecurityView.showWifiNotConnected();
                        lastWifiState = State.WIFI_OPEN;
                    }
                }
            }
        }

    }
}
