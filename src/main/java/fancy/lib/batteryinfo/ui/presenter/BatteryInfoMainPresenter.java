package fancy.lib.batteryinfo.ui.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import applock.view.AppLockView;
import battery.BatteryHelper;
import battery.BatteryStatus;
import mvp.PresenterBase;
import presenter.BaseView;

/**
 * Follows the battery while the battery info screen is shown: each change of the system's battery
 * state is read into the screen's voltage, current, temperature, health, level and time figures.
 */
public class BatteryInfoMainPresenter extends PresenterBase<AppLockView> {
    public Context context;
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            showBattery(intent);
        }
    };

    @Override
    public void attachView(BaseView baseView) {
        context = baseView.getContext().getApplicationContext();
    }

    /** The battery is followed while the screen is started, once its views exist. */
    @Override
    public void onStart() {
        // A sticky broadcast: the receiver gets the current state at once.
        context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onStop() {
        context.unregisterReceiver(batteryReceiver);
    }

    public void showBattery(Intent intent) {
        AppLockView view = this.view;
        if (view == null) {
            return;
        }
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // The current is reported in microamperes.
        float current = manager == null ? 0f : Math.abs(manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)) / 1000f;
        int voltage = Math.max(0, intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0));
        float temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int percent = scale > 0 ? level * 100 / scale : level;
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        view.showResult(new BatteryStatus(voltage, current, temperature));
        view.showProgress(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN));
        String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        view.showMessage(technology == null ? "" : technology);
        view.setProgress(percent);
        view.showLockState(percent + "%", charging);
        BatteryHelper helper = BatteryHelper.getInstance(context);
        if (charging) {
            view.setDuration(helper.getRemainingChargeTime());
        } else {
            view.setElapsedTime(helper.remainingUsageTime);
        }
    }
}
