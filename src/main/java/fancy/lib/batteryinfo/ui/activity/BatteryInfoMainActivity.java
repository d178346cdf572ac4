/*
 * Shows live battery details for its bound BatteryInfoMainPresenter, receiving values through the
 * AppLockView callbacks and writing them into an estimate view, a four-slot info grid and two
 * charts. onCreate finds the views, labels the current and temperature charts, and reads the
 * design capacity once for later capacity text. The entry time is saved to preferences on a fresh
 * launch but not on recreation. finish is routed through an interstitial ad, and the activity
 * closes in finishActivity when the ad is closed or fails.
 */
package fancy.lib.batteryinfo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.actions.TaskRunnable;

import ads.AdType;

import app.permission.ui.BaseActivity;

import battery.BatteryHelper;

import com.velvotra.core.AdsManager;
import com.welvelix.common.ui.view.TitleBar;

import common.CrashReporter;

import applock.view.AppLockView;

import fancy.lib.batteryinfo.ui.presenter.BatteryInfoMainPresenter;
import fancy.lib.batteryinfo.ui.view.BatteryChartCompositeView;
import fancy.lib.batteryinfo.ui.view.BatteryEstimateView;
import fancy.lib.batteryinfo.ui.view.BatteryInfoGridView;
import fancy.lib.main.ui.view.FullSizeScrollView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.handlers.ClickListener;
import app.handlers.SecurityQuestionBackListener;

import battery.BatteryConfig;
import ads.InterstitialAdHelper;

import battery.BatteryStatus;

import app.core.AppPreferences;

import mvp.PresenterBinding;

import java.util.Locale;

@PresenterBinding(BatteryInfoMainPresenter.class)
public class BatteryInfoMainActivity extends BaseActivity<mvp.BasePresenter> implements AppLockView {
    public FullSizeScrollView scrollView;
    public View chargingLayout;
    public ImageView chargingIcon;
    public TextView chargingText;
    public BatteryEstimateView estimateView;
    public BatteryInfoGridView infoGridView;
    public BatteryChartCompositeView currentChart;
    public BatteryChartCompositeView temperatureChart;
    /**
     * Main-looper handler used by showLockState to run work after a delay.
     */
    public Handler mainHandler;

    /**
     * Design capacity in mAh, read once in onCreate; setProgress scales it by the current percent.
     */
    public int designCapacity = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_usage_main);

        // Uses the same "I_BatteryInfo" placement that finish later shows.
        AdsManager.getInstance().notifyAdShowed(AdType.Interstitial, "I_BatteryInfo");

        mainHandler = new Handler(Looper.getMainLooper());

        // Configure Title Bar
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(getResources().getString(R.string.title_battery_info));
        configure.setBackClickListener(new SecurityQuestionBackListener(this, 17));
        configure.apply();

        // Battery design capacity
        designCapacity = BatteryConfig.getInstance(this).capacity;

        scrollView = findViewById(R.id.v_scroll);
        chargingLayout = findViewById(R.id.fl_charging);
        chargingIcon = findViewById(R.id.iv_charging_icon);
        chargingText = findViewById(R.id.tv_charging);
        estimateView = findViewById(R.id.v_battery_estimate);
        infoGridView = findViewById(R.id.v_battery_infos);

        currentChart = findViewById(R.id.v_chart_composite_1);
        currentChart.setSubject(getResources().getString(R.string.electric_current));
        currentChart.setLeftTitle(getResources().getString(R.string.real_time_current));
        currentChart.setRightTitle(getResources().getString(R.string.average_current));
        currentChart.setLeftUnit("mA");
        currentChart.setRightUnit("mA");
        currentChart.setLineChartContent(0);

        temperatureChart = findViewById(R.id.v_chart_composite_2);
        temperatureChart.setSubject(getResources().getString(R.string.battery_temperature));
        temperatureChart.setLeftTitle(getResources().getString(R.string.real_time_temperature));
        temperatureChart.setRightTitle(getResources().getString(R.string.average_temperature));
        // Unit value 1 selects the Celsius sign, any other value the Fahrenheit sign; showResult
        // passes the same setting to convertTemperature, so the numbers match these labels.
        String temperatureUnit = AppPreferences.getTemperatureUnit(this) == 1 ? "\u2103" : "\u2109";
        temperatureChart.setLeftUnit(temperatureUnit);
        temperatureChart.setRightUnit(temperatureUnit);
        temperatureChart.setLineChartContent(1);

        findViewById(R.id.btn_recent_apps).setOnClickListener(new ClickListener(this, 18));

        // savedInstanceState is null on a fresh launch only, so a rotation or other recreation
        // keeps the earlier timestamp.
        if (savedInstanceState == null) {
            recordEnterBatteryInfoTime();
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void finish() {
        // Does not call super.finish directly; both callbacks call finishActivity, so the screen
        // still closes when no ad can be shown.
        InterstitialAdHelper.showAd(this, "I_BatteryInfo", new InterstitialAdHelper.InterstitialAdCallback() {
            @Override
            public final void onAdClosed(Activity activity) { BatteryInfoMainActivity.this.finishActivity(); }

            @Override
            public final void onAdFailed(Activity activity, String adUnitId) { BatteryInfoMainActivity.this.finishActivity(); }
        });
    }

    @Override
    public final void showResult(BatteryStatus status) {
        int voltage = status.voltage;
        float current = status.current;
        // Temperature is converted into the user's chosen unit before it reaches the chart.
        float temperature = BatteryHelper.convertTemperature(status.temperature, AppPreferences.getTemperatureUnit(this));

        // estimateView
        if (voltage < 0) {
            throw new IllegalArgumentException("voltage smaller than 0");
        }
        // mV times mA gives microwatts, so dividing by 1,000,000 gives watts; for example 4000 mV
        // at 2500 mA is 10,000,000 / 1E6 = 10.00, which reaches the 10 W threshold and shows quick
        // charge.
        float power = voltage * current / 1E06F;
        estimateView.powerText.setText(String.format("%.2f Watt", power));
        if (power >= 10.0F) {
            estimateView.chargeSpeedText.setText(estimateView.getResources().getString(R.string.quick_charge));
        } else {
            estimateView.chargeSpeedText.setText(estimateView.getResources().getString(R.string.normal_charge));
        }
        estimateView.detailText.setText(estimateView.getResources().getString(R.string.no));

        // infoItems
        showError(voltage);

        // charts
        currentChart.setLeftValue(String.format(Locale.US, "%.1f", current));
        temperatureChart.setLeftValue(String.format(Locale.US, "%.1f", temperature));
        // Both charts refresh only after their new left values are set.
        currentChart.refresh();
        temperatureChart.refresh();
    }

    @Override
    public final void showLockState(String packageName, boolean currentLocked) {
        // When locked, the page scrolls to the top and the task with the package name is posted to
        // run 500 ms later.
        if (currentLocked) {
            scrollView.smoothScrollTo(0, 0);
            mainHandler.postDelayed(new TaskRunnable(13, this, packageName), 500L);
        } else {
            chargingIcon.setVisibility(View.GONE);
            estimateView.updateChargingState(packageName, false);
        }
    }

    @Override
    public final void setProgress(float animationProgress) {
        // The cast truncates, so 57.9 becomes 57.
        int progress = (int) animationProgress;

        chargingText.setText(String.format(Locale.US, "%d%%", progress));

        // Multiplying before dividing keeps integer precision; for example 4000 * 57 / 100 = 2280.
        int capacity = designCapacity * progress / 100;
        String capacityText = String.valueOf(capacity);
        String chargingText = String.format(Locale.US, "%s / %d mAh", capacityText, designCapacity);

        SpannableString spanStr = new SpannableString(chargingText);
        // Converts 15 sp to pixels by hand, with +0.5 rounding to the nearest pixel.
        int textSize = (int) (Resources.getSystem().getDisplayMetrics().scaledDensity * 15.0f + 0.5f);
        // The span starts after the capacity digits and the following space; in "2280 / 4000 mAh"
        // it starts at index 5 and covers "/ 4000 mAh".
        spanStr.setSpan(new AbsoluteSizeSpan(textSize), capacityText.length() + 1, chargingText.length(),
                SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);

        // Shrink the part after the current capacity
        View view = (View) infoGridView.itemViews.get(1);
        if (view != null) {
            ((BatteryInfoGridView.ItemViewHolder) view.getTag()).statusView.setText(spanStr);
        }
    }

    @Override
    public final void setDuration(long mills) {
        // Splits milliseconds into whole hours and the remaining minutes; for example 5,400,000 ms
        // gives "01" and "30". Hours beyond 99 print with more digits.
        estimateView.hourText.setText(String.format(Locale.US, "%02d", mills / 3600000L));
        estimateView.minuteText.setText(String.format(Locale.US, "%02d", mills % 3600000L / 60000L));
    }

    @Override
    public final void setElapsedTime(long mills) {
        // Writes to the same hour and minute fields as setDuration with the same split, so
        // whichever call runs last is what is shown.
        estimateView.hourText.setText(String.format(Locale.US, "%02d", mills / 3600000L));
        estimateView.minuteText.setText(String.format(Locale.US, "%02d", mills % 3600000L / 60000L));
    }

    @Override
    public final void showProgress(int status) {
        String statusText;
        // Codes 1–7 match the platform BatteryManager health constants, and the label goes to grid
        // slot 0. Each case breaks, so the position of default does not matter.
        switch (status) {
            case 7:
                statusText = "COLD";
                break;
            case 2:
                statusText = "GOOD";
                break;
            case 3:
                statusText = "OVERHEAT";
                break;
            case 5:
                statusText = "OVER VOLTAGE";
                break;
            case 6:
                statusText = "FAILURE";
                break;
            default:
                // Any other code is sent to the crash reporter and shown as "UNDEFINED" instead of
                // failing.
                CrashReporter.getInstance().reportException(new IllegalArgumentException(
                        "Unknown battery health state: " + status));
                statusText = "UNDEFINED";
                break;
            case 1:
                statusText = "UNKNOWN";
                break;
            case 4:
                statusText = "DEAD";
                break;
        }
        infoGridView.setItemStatus(0, statusText);
    }

    @Override
    public final void showMessage(String message) {
        // The message text fills grid slot 2.
        infoGridView.setItemStatus(2, message);
    }

    @Override
    public final void showError(int value) {
        // Formats the int as millivolts into grid slot 3; showResult passes the battery voltage
        // here.
        String minVoltage = String.format(Locale.US, "%d mV", value);
        infoGridView.setItemStatus(3, minVoltage);
    }

    private void recordEnterBatteryInfoTime() {
        // Wall-clock time of entry, stored under "last_entered_battery_info_time" in the
        // "battery_info" file.
        long currentTime = System.currentTimeMillis();
        SharedPreferences sp = getSharedPreferences("battery_info", MODE_PRIVATE);
        SharedPreferences.Editor editor = (sp == null) ? null : sp.edit();
        if (editor != null) {
            editor.putLong("last_entered_battery_info_time", currentTime);
            // apply writes in the background, so the activity does not wait on disk.
            editor.apply();
        }
    }
}
