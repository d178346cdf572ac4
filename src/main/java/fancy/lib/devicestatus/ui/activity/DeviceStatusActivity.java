/*
 * Builds a device information screen from system sources: build fields for the device and OS,
 * storage sizes from StorageUtil and StatFs, display metrics, the sensor list, text parsed from
 * /proc/cpuinfo and the cpufreq maximum frequency file. onCreate fills each InfoCard once, starts
 * a Timer that runs CpuUsageTask every two seconds, and creates a native ad presenter as its last
 * step. onDestroy relies on onCreate having set up that timer and presenter, and it cancels and
 * destroys them. Leaving the screen goes through finish, which shows an interstitial first and
 * closes only from the ad callbacks.
 */
package fancy.lib.devicestatus.ui.activity;

import app.util.CommonUtils;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import logging.Logger2;

import com.velvotra.core.AdsManager;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.devicestatus.ui.view.ColorfulHorizontalProgressBar;
import fancy.lib.devicestatus.ui.view.InfoCard;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import callbacks.ActivityCallbacks;

import app.callback.MultiActionCallback;

import utils.FileSizeFormatter;

import app.permission.ui.BaseActivity;

import mvp.BasePresenter;

import ads.InterstitialAdHelper;

import strings.StringUtils;

import app.handlers.ClickDispatcher;
import app.handlers.ActionClickListener;
import app.handlers.ActionClickListener2;
import handlers.ViewClickHandler;

import app.core.AppLicenseController;

import app.devicestatus.CpuUsageTask;

import ads.AdType;

import deviceinfo.CpuInfoUtil;
import deviceinfo.SensorUtil;
import deviceinfo.StorageUtil;

public class DeviceStatusActivity extends BaseActivity<BasePresenter> implements ActivityCallbacks {
    public static final Logger2 logger = new Logger2("DeviceStatusActivity");
    /**
     * Kept as a field so the battery card stays reachable after onCreate returns; onCreate gives
     * its rows ids 1 to 8 and null values.
     */
    public InfoCard batteryCard;
    /**
     * onCreate looks up the CPU text and bar, and only sets boundaries on the bar; it never writes
     * a usage value to either.
     */
    public TextView cpuInfoText;
    public ColorfulHorizontalProgressBar cpuProgressBar;
    /**
     * Bound to the main looper, so any work posted to it runs on the UI thread rather than on the
     * Timer's thread.
     */
    public Handler handler;
    /**
     * Assigned at the end of onCreate and released in onDestroy, where a null value is skipped.
     */
    public AdsManager.NativeAdPresenter2 mAdPresenter;
    /**
     * onCreate looks up the RAM and storage views but sets no text, value or boundary on them.
     */
    public TextView ramInfoText;
    public ColorfulHorizontalProgressBar ramProgressBar;
    public TextView storageInfoText;
    public ColorfulHorizontalProgressBar storageProgressBar;
    /**
     * Created in onCreate and cancelled and cleared in onDestroy; it drives CpuUsageTask every
     * 2000 ms.
     */
    public Timer timer;
    public TextView tvDevice;
    public TextView tvOs;

    @Override
    public final void finish() {
        InterstitialAdHelper.show(this, "I_DeviceStatus", new InterstitialAdHelper.InterstitialAdCallback() {
            @Override
            public final void onAdClosed(Activity activity) {
                Logger2 logger = DeviceStatusActivity.logger;
                DeviceStatusActivity.this.finishActivity();
            }

            @Override
            public final void onAdShowFailed(Activity activity, String placement) {
                Logger2 logger = DeviceStatusActivity.logger;
                DeviceStatusActivity.this.finishActivity();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_device_status);
        AdType adType = AdType.Native;
        // Both the interstitial and the native placement names are reported to AdsManager before
        // any view is set up.
        AdsManager.getInstance().notifyAdShowed(AdType.Interstitial, "I_DeviceStatus");
        AdsManager.getInstance().notifyAdShowed(adType, "N_DeviceStatus");
        this.handler = new Handler(Looper.getMainLooper());
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_device_info);
        configure.setBackClickListener(new ActionClickListener2(this, 12));
        configure.apply();
        this.tvDevice = (TextView) findViewById(R.id.tv_device);
        this.tvOs = (TextView) findViewById(R.id.tv_os);
        ((CardView) findViewById(R.id.cv_ad_container)).setVisibility(AppLicenseController.isInTrialPeriod(this) ? 8 : 0);
        this.cpuInfoText = (TextView) findViewById(R.id.tv_cpu_info);
        this.ramInfoText = (TextView) findViewById(R.id.tv_ram_info);
        this.storageInfoText = (TextView) findViewById(R.id.tv_storage_info);
        ColorfulHorizontalProgressBar colorfulHorizontalProgressBar = (ColorfulHorizontalProgressBar) findViewById(R.id.progress_bar_cpu);
        this.cpuProgressBar = colorfulHorizontalProgressBar;
        // Only the CPU bar gets boundary values; the RAM and storage bars keep whatever defaults
        // the view has.
        colorfulHorizontalProgressBar.setSecondaryBoundary(40);
        this.cpuProgressBar.setThirdBoundary(45);
        this.ramProgressBar = (ColorfulHorizontalProgressBar) findViewById(R.id.progress_bar_ram);
        this.storageProgressBar = (ColorfulHorizontalProgressBar) findViewById(R.id.progress_bar_storage);
        findViewById(R.id.rl_storage_info).setOnClickListener(new ClickDispatcher(this, 22));
        findViewById(R.id.tv_clean).setOnClickListener(new ActionClickListener(this, 16));
        this.tvDevice.setText(Build.BRAND + " " + Build.MODEL);
        this.tvOs.setText(getString(R.string.text_system_os_version, "Android " + Build.VERSION.RELEASE));
        InfoCard infoCard = (InfoCard) findViewById(R.id.ic_storage);
        String string = getString(R.string.storage);
        infoCard.titleView.setText(string);
        infoCard.iconView.setImageResource(R.drawable.img_vector_device_storage);
        // The ROM row uses the same usage string as the SD row, with total size first and
        // available size second, each passed through formatSize with 1 as its first argument.
        infoCard.setItem(-1, getString(R.string.text_rom_space), getString(R.string.text_used_total_usage, FileSizeFormatter.formatSize(1, StorageUtil.getTotalRomSize()), FileSizeFormatter.formatSize(1, StorageUtil.getAvailableRomSize())));
        String sdCardLabel = getString(R.string.sd_card_space);
        // Starts empty so the CPU hardware row still has a value if the parsing below throws
        // before assigning it.
        String hardware = "";
        String sdCardUsage;
        // Available SD space comes from StatFs on the first reported SD path. If the path list is
        // empty or StatFs throws, available becomes 0, so nothing shows as free.
        if (StorageUtil.isSdCardAvailable(this)) {
            long sdCardTotal = StorageUtil.getSdCardTotalSize(this);
            long sdCardAvailable;
            try {
                // Availability is checked a second time inside the try, so a card removed between
                // the two calls yields 0 rather than a StatFs call.
                if (StorageUtil.isSdCardAvailable(this)) {
                    // Only the first path returned by getSdCardPaths is measured, even if more are
                    // listed.
                    StatFs statFs = new StatFs(StorageUtil.getSdCardPaths(this)[0]);
                    // Free bytes are block size times free blocks; for example, 4096-byte blocks
                    // with 1,000,000 free give 4,096,000,000 bytes.
                    sdCardAvailable = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
                } else {
                    sdCardAvailable = 0L;
                }
            } catch (Exception e) {
                StorageUtil.logger.error((String) null, e);
                sdCardAvailable = 0L;
            }
            // Example: with 64 GB total and 16 GB available this shows 16 GB free of 64 GB.
            sdCardUsage = getString(R.string.text_used_total_usage, FileSizeFormatter.formatSize(1, sdCardTotal), FileSizeFormatter.formatSize(1, sdCardAvailable));
        } else {
            sdCardUsage = getString(R.string.disabled);
        }
        infoCard.setItem(-1, sdCardLabel, sdCardUsage);
        String storageCheckText = getString(R.string.check);
        // The storage card's Check button gets its own listener object, built with this activity
        // and 16.
        com.applovin.impl.mediation.debugger.ui.testmode.b_2 storageCheckListener = new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 16);
        infoCard.actionButton.setVisibility(View.VISIBLE);
        infoCard.actionButton.setText(storageCheckText);
        infoCard.actionButton.setOnClickListener(storageCheckListener);
        InfoCard screenCard = (InfoCard) findViewById(R.id.ic_screen);
        String screenTitle = getString(R.string.screen);
        screenCard.titleView.setText(screenTitle);
        screenCard.iconView.setImageResource(R.drawable.img_vector_device_screen);
        // Screen resolution text comes straight from CommonUtils and is shown unchanged.
        screenCard.setItem(-1, getString(R.string.text_screen_resolution), CommonUtils.getScreenResolution(this));
        String densityLabel = getString(R.string.text_screen_density);
        StringBuilder sb = new StringBuilder();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        screenCard.setItem(-1, densityLabel, StringUtils.appendValue(sb, displayMetrics.densityDpi, " DPI"));
        // Multi-touch support is shown as supported without any query of the device.
        screenCard.setItem(-1, getString(R.string.text_screen_multiple_touch_support), getString(R.string.supported));
        String screenCheckText = getString(R.string.check);
        ViewClickHandler screenCheckListener = new ViewClickHandler(this, 20);
        screenCard.actionButton.setVisibility(View.VISIBLE);
        screenCard.actionButton.setText(screenCheckText);
        screenCard.actionButton.setOnClickListener(screenCheckListener);
        InfoCard batteryInfoCard = (InfoCard) findViewById(R.id.ic_battery);
        this.batteryCard = batteryInfoCard;
        String batteryTitle = getString(R.string.battery);
        batteryInfoCard.titleView.setText(batteryTitle);
        batteryInfoCard.iconView.setImageResource(R.drawable.img_vector_device_battery);
        // Battery rows are the only ones given explicit ids, 1 to 8, and each starts with a null
        // value.
        batteryInfoCard.setItem(1, getString(R.string.text_health_status), (String) null);
        batteryInfoCard.setItem(2, getString(R.string.text_current_capacity), (String) null);
        batteryInfoCard.setItem(3, getString(R.string.text_total_capacity), (String) null);
        batteryInfoCard.setItem(4, getString(R.string.text_voltage), (String) null);
        batteryInfoCard.setItem(5, getString(R.string.temperature), (String) null);
        batteryInfoCard.setItem(6, getString(R.string.text_battery_status), (String) null);
        batteryInfoCard.setItem(7, getString(R.string.text_charging_status), (String) null);
        batteryInfoCard.setItem(8, getString(R.string.text_battery_technology), (String) null);
        // -1 is Sensor.TYPE_ALL, so the full sensor list is fetched once and each row below
        // searches it.
        List<Sensor> sensorList = ((SensorManager) getSystemService("sensor")).getSensorList(-1);
        InfoCard sensorsCard = (InfoCard) findViewById(R.id.ic_sensors);
        String sensorsTitle = getString(R.string.text_sensors);
        sensorsCard.titleView.setText(sensorsTitle);
        sensorsCard.iconView.setImageResource(R.drawable.img_vector_device_sensors);
        // Each sensor row passes a sensor type number and the shared list to SensorUtil.hasSensor,
        // then shows the supported or the not supported string.
        sensorsCard.setItem(-1, getString(R.string.text_accelerometer_sensor), getString(SensorUtil.hasSensor(1, sensorList) ? R.string.supported : R.string.not_supported));
        sensorsCard.setItem(-1, getString(R.string.text_magnetic_field_sensor), getString(SensorUtil.hasSensor(2, sensorList) ? R.string.supported : R.string.not_supported));
        sensorsCard.setItem(-1, getString(R.string.text_orientation_sensor), getString(SensorUtil.hasSensor(3, sensorList) ? R.string.supported : R.string.not_supported));
        sensorsCard.setItem(-1, getString(R.string.text_gyroscope_sensor), getString(SensorUtil.hasSensor(4, sensorList) ? R.string.supported : R.string.not_supported));
        sensorsCard.setItem(-1, getString(R.string.text_light_sensor), getString(SensorUtil.hasSensor(5, sensorList) ? R.string.supported : R.string.not_supported));
        sensorsCard.setItem(-1, getString(R.string.text_distance_sensor), getString(SensorUtil.hasSensor(8, sensorList) ? R.string.supported : R.string.not_supported));
        sensorsCard.setItem(-1, getString(R.string.text_temperature_sensor), getString(SensorUtil.hasSensor(13, sensorList) ? R.string.supported : R.string.not_supported));
        InfoCard cpuCard = (InfoCard) findViewById(R.id.ic_cpu);
        String cpuTitle = getString(R.string.cpu);
        cpuCard.titleView.setText(cpuTitle);
        cpuCard.iconView.setImageResource(R.drawable.img_vector_device_cpu);
        String hardwareLabel = getString(R.string.text_cpu_hardware);
        Logger2 logger2 = CpuInfoUtil.logger;
        try {
            StringBuilder cpuInfo = new StringBuilder();
            // Without /proc/cpuinfo, the hardware row shows the unknown text.
            if (new File("/proc/cpuinfo").exists()) {
                try {
                    BufferedReader bufferedReader = new BufferedReader(new FileReader(new File("/proc/cpuinfo")));
                    // Lines are read until readLine returns null; an IOException partway keeps
                    // what was read so far and parsing continues on it.
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        // Each line ends with a marker so a value can be cut out after splitting on ':'
                        cpuInfo.append(readLine + "ndeviceinfo");
                    }
                    bufferedReader.close();
                } catch (IOException e) {
                    logger2.error((String) null, e);
                }
                // A value that itself contains ':' is cut at that colon. If the matching segment
                // is the last one, or has no marker, the lookup throws. The catch below then
                // leaves hardware as empty or the unknown text.
                String[] split = cpuInfo.toString().split(":");
                // Tracing "Hardware\t: X1" followed by "Revision\t: 0" gives the segments
                // "Hardware\t", " X1ndeviceinfoRevision\t" and " 0ndeviceinfo"; segment 0 matches,
                // so segment 1 is cut from index 1 to the marker, giving "X1".
                hardware = "";
                for (int i = 0; i < split.length; i++) {
                    if (split[i].toLowerCase().contains("hardware")) {
                        int valueIndex = i + 1;
                        // substring starts at 1 to drop the space after the colon; a value with no
                        // space loses its first character.
                        hardware = split[valueIndex].substring(1, split[valueIndex].indexOf("ndeviceinfo"));
                        break;
                    }
                    // Each segment before a match resets hardware to the unknown text, so it stays
                    // unknown only when no segment mentions hardware; a match overwrites it and
                    // the loop stops.
                    hardware = getString(R.string.unknown);
                }
            } else {
                hardware = getString(R.string.unknown);
            }
        } catch (Exception e) {
            logger2.error((String) null, e);
        }
        // After an exception, hardware keeps its last value: empty, the unknown text, or nothing
        // new if the throw came first.
        cpuCard.setItem(-1, hardwareLabel, hardware);
        String modelLabel = getString(R.string.text_cpu_model);
        String model = "";
        Logger2 logger3 = CpuInfoUtil.logger;
        try {
            StringBuilder cpuInfo = new StringBuilder();
            if (new File("/proc/cpuinfo").exists()) {
                try {
                    BufferedReader bufferedReader = new BufferedReader(new FileReader(new File("/proc/cpuinfo")));
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        cpuInfo.append(readLine + "ndeviceinfo");
                    }
                    bufferedReader.close();
                } catch (IOException e) {
                    logger3.error((String) null, e);
                }
                // The file is read and split a second time, in the same way as for the hardware
                // row.
                String[] split = cpuInfo.toString().split(":");
                for (int i = 0; i < split.length; i++) {
                    // The match ignores case, so a first line "processor\t: 0" gives the model
                    // "0", which the check below treats as no usable model.
                    if (split[i].toLowerCase().contains("processor")) {
                        int valueIndex = i + 1;
                        model = split[valueIndex].substring(1, split[valueIndex].indexOf("ndeviceinfo"));
                        break;
                    }
                }
                // Fall back to the "model name" entry when no usable processor entry was found
                if (model.equals("0") || model.equals("")) {
                    for (int i = 0; i < split.length; i++) {
                        // Unlike the processor search, this match is case-sensitive and needs the
                        // exact lower-case key.
                        if (split[i].contains("model name")) {
                            int valueIndex = i + 1;
                            model = split[valueIndex].substring(1, split[valueIndex].indexOf("ndeviceinfo"));
                            break;
                        }
                    }
                }
                // Both an empty result and "0" become the unknown text, so neither is ever shown
                // as a model.
                if (model.equals("") || model.equals("0")) {
                    model = getString(R.string.unknown);
                }
            } else {
                model = getString(R.string.unknown);
            }
        } catch (Exception e) {
            // If parsing throws, model keeps whatever it held at that point, which may still be
            // empty.
            logger3.error((String) null, e);
        }
        cpuCard.setItem(-1, modelLabel, model);
        // The core count is the number of processors available to the runtime, not a value parsed
        // from /proc/cpuinfo.
        cpuCard.setItem(-1, getString(R.string.text_cpu_cores), String.valueOf(Runtime.getRuntime().availableProcessors()));
        String frequencyLabel = getString(R.string.text_cpu_frequency);
        String frequency;
        try {
            // Only cpu0's maximum frequency is read, so it stands for the whole chip.
            RandomAccessFile maxFrequencyFile = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
            String maxFrequency;
            try {
                maxFrequency = maxFrequencyFile.readLine();
            } finally {
                maxFrequencyFile.close();
            }
            // The file value is divided by 1000 and rounded with no decimals; for example,
            // "1804800" gives 1804.8, shown as "1805 MHz". Locale.US keeps the digits the same
            // whatever the device locale is.
            frequency = String.format(Locale.US, "%.0f", Double.valueOf(Double.parseDouble(maxFrequency) / 1000.0d)) + " MHz";
        } catch (Exception e) {
            CpuInfoUtil.logger.error((String) null, e);
            frequency = getString(R.string.unknown);
        }
        cpuCard.setItem(-1, frequencyLabel, frequency);
        this.timer = new Timer();
        // The first run starts at once, then one every 2000 ms on the Timer's own background
        // thread, not the UI thread.
        this.timer.scheduleAtFixedRate(new CpuUsageTask(this), 0L, 2000L);
        // The presenter is created only after every card is filled, as the last step of onCreate.
        this.mAdPresenter = AdsManager.getInstance().createNativeAdPresenter(new MultiActionCallback(this, 25));
    }

    @Override
    public final void onDestroy() {
        // This needs onCreate to have reached the point where the timer is created; cancelling
        // stops further CpuUsageTask runs once the screen is gone.
        this.timer.cancel();
        this.timer = null;
        AdsManager.NativeAdPresenter2 adPresenter = this.mAdPresenter;
        if (adPresenter != null) {
            adPresenter.destroy();
        }
        // The base class is called last, after the timer and the ad presenter have been released.
        super.onDestroy();
    }
}
