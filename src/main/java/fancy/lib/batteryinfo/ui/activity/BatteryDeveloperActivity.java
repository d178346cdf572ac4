/*
 * Builds a developer settings screen whose rows show battery flags read from the "battery_info"
 * and "battery" preference files. onCreate sets up the layout and title bar, obtains the
 * BatteryHelper, then calls populateList, which reads every preference at build time. A new list
 * is needed before the screen reflects any change to these flags. The nested dialog fragment shows
 * a 0–100 picker seeded from its "currentNumber" argument and gives that picker to the save
 * handler.
 */
package fancy.lib.batteryinfo.ui.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import app.actions.DeveloperDialogListener;

import app.permission.ui.BaseActivity;

import battery.BatteryHelper;

import app.callback.CallbackDispatcher;
import app.callback.DispatchCallback;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import logging.Logger2;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import items.InfoItem;
import listitems.ThinkListAdapter;

import java.util.ArrayList;

import mvp.BasePresenter;

public class BatteryDeveloperActivity extends BaseActivity<BasePresenter> {
    public static final Logger2 logger = new Logger2("BatteryDeveloperActivity");

    public BatteryHelper batteryHelper;

    /**
     * One listener instance is shared by every toggle row; each row is built with its own int (0,
     * 1 or 2) as the second constructor argument.
     */
    public final DispatchCallback toggleListener = new DispatchCallback(this, 22);

    /**
     * Attached only to the battery percent row (built with int 3).
     */
    public final CallbackDispatcher percentClickListener = new CallbackDispatcher(this, 27);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_developer);

        // Configure Title Bar
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle("Battery");
        configure.setBackClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 11));
        configure.apply();

        // Must be assigned before populateList, which calls batteryHelper.isCharging() whenever
        // the debugging flag is set.
        batteryHelper = BatteryHelper.getInstance(this);

        populateList();
    }

    /**
     * Builds a fresh row list from the current preference values and installs a new adapter each
     * call, so calling it again redraws the screen with current values.
     */
    public final void populateList() {
        ArrayList thinkItemList = new ArrayList<>();

        // Log monitor info toggle
        TextToggleItemView logItemView = new TextToggleItemView(this, 0, "Log Monitor Info", isLogMonitorInfo());
        logItemView.setToggleButtonClickListener(toggleListener);
        thinkItemList.add(logItemView);

        // isDebugging toggle
        TextToggleItemView debuggingItemView = new TextToggleItemView(this, 1, "Enable Debugging", isDebugging());
        debuggingItemView.setToggleButtonClickListener(toggleListener);
        thinkItemList.add(debuggingItemView);

        // Things under this need isDebugging
        if (isDebugging()) {
            // isCharging toggle
            TextToggleItemView chargingItemView = new TextToggleItemView(this, 2, "Is Charging", batteryHelper.isCharging());
            chargingItemView.setToggleButtonClickListener(toggleListener);
            thinkItemList.add(chargingItemView);

            // battery percent picker
            InfoItem percentPickerItemView = new InfoItem(this, 3, "Battery Percent");
            // Concatenation turns the int into the row's text, for example the default 20 becomes
            // "20".
            percentPickerItemView.setValue(getDebugBatteryPercent() + "");
            percentPickerItemView.setThinkItemClickListener(percentClickListener);
            thinkItemList.add(percentPickerItemView);
        }


        ThinkList thinkList = findViewById(R.id.tl_main);
        // A new adapter replaces the old one rather than updating it, so stale rows from an
        // earlier build are dropped.
        ThinkListAdapter thinkListAdapter = new ThinkListAdapter(thinkItemList);
        thinkList.setAdapter(thinkListAdapter);
    }

    /**
     * Reads from the "battery_info" file, not the "battery" file the other two readers use; a
     * missing key or a null preferences object gives false.
     */
    private boolean isLogMonitorInfo() {
        SharedPreferences sharedPreferences = getSharedPreferences("battery_info", MODE_PRIVATE);
        return sharedPreferences != null && sharedPreferences.getBoolean("log_monitor_info", false);
    }

    private boolean isDebugging() {
        SharedPreferences sharedPreferences = getSharedPreferences("battery", MODE_PRIVATE);
        return sharedPreferences != null && sharedPreferences.getBoolean("is_debugging_battery", false);
    }

    /**
     * Returns 20 both when the preferences object is null and when the key has never been written.
     */
    private int getDebugBatteryPercent() {
        SharedPreferences sharedPreferences = getSharedPreferences("battery", MODE_PRIVATE);
        return sharedPreferences == null ? 20 : sharedPreferences.getInt("debug_battery_percent", 20);
    }

    /**
     * Dialog hosted by BatteryDeveloperActivity for picking a battery percent in the 0–100 range.
     */
    public static class SetBatteryPercentDialog extends ThinkDialogFragment.ActivityDialogFragment<BatteryDeveloperActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Without a host activity or an arguments bundle there is no context or starting value
            // for the picker, so the fallback dialog is returned instead.
            if (getActivity() == null || getArguments() == null) {
                return createFallbackDialog();
            }

            FrameLayout frameLayout = new FrameLayout(getActivity());

            NumberPicker numberPicker = new NumberPicker(getActivity());
            numberPicker.setMaxValue(100);
            numberPicker.setMinValue(0);
            // With wrapping off, scrolling stops at 0 and 100 instead of jumping from one end to
            // the other.
            numberPicker.setWrapSelectorWheel(false);
            // Bundle.getInt yields 0 when "currentNumber" was not supplied.
            numberPicker.setValue(getArguments().getInt("currentNumber"));

            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Centres the wrap-content picker inside the frame, which becomes the dialog's custom
            // view.
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            numberPicker.setLayoutParams(layoutParams);

            frameLayout.addView(numberPicker);

            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());

            builder.title = "Set Battery Percent";
            builder.customView = frameLayout;

            builder.setNegativeButton(R.string.cancel, null);
            // The picker itself is handed to the listener, so the value is read when save is
            // pressed rather than when the dialog is built.
            builder.setPositiveButton(R.string.save, new DeveloperDialogListener(2, this, numberPicker), true);

            return builder.create();
        }
    }
}
