/*
 * Builds a developer screen for two home-feature replacement thresholds: a launch count and a time
 * interval. Each appears as a toggle whose caption shows the value in effect. That value is a
 * debug override from the "main" preferences when its enabled flag is set, and otherwise the
 * remote config value. populateList rebuilds the whole list from those two sources and runs again
 * after a toggle is cleared. One shared listener routes toggle requests either to one of the two
 * nested dialog fragments, which pick a value, or to clearing the matching enabled flag.
 */
package fancy.lib.main.ui.activity.developer;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import app.permission.ui.BaseActivity;

import app.handlers.ActionClickListener;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.view.TitleBar;

import app.actions.DeveloperDialogListener;
import app.ui2.DialogClickHandler;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import mvp.BasePresenter;

import app.core2.RemoteConfig;

import listitems.ThinkListAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class DynamicHomeFeaturesDeveloperActivity extends BaseActivity<BasePresenter> {

    public static final int DEFAULT_CODE = 0;

    /**
     * A single listener instance serves both toggles; it tells them apart by the ids 209 and 210
     * given to the TextToggleItemView constructors.
     */
    public final ReplaceIntervalToggleListener toggleListener = new ReplaceIntervalToggleListener();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_developer);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle("Dynamic Home Features");
        configure.setBackClickListener(new ActionClickListener(this, 22));
        configure.apply();

        // Must run after setContentView, because populateList looks up tl_main in the inflated
        // layout.
        populateList();
    }

    /**
     * Each call creates new items and a new adapter and sets it on the list, so a refresh replaces
     * every row rather than updating existing ones.
     */
    public final void populateList() {
        ArrayList thinkItemList = new ArrayList<>();

        // Debug values stored in preferences override the remote config values when enabled
        SharedPreferences sharedPreferences = getSharedPreferences("main", MODE_PRIVATE);
        // Missing preferences count as a disabled override, so the caption then falls back to the
        // remote value.
        boolean replaceIntervalDebugEnabled = sharedPreferences != null
                && sharedPreferences.getBoolean("home_feature_debug_replace_interval_enabled", false);
        TextToggleItemView replaceIntervalToggleItem = new TextToggleItemView(this, 209,
                "Launch Interval to Replace", replaceIntervalDebugEnabled);
        String replaceIntervalValue;
        if (replaceIntervalDebugEnabled) {
            // sharedPreferences cannot be null here, because the enabled flag is only true when it
            // was non-null; the preference default of 10 matches the 10L passed to the remote
            // lookup.
            replaceIntervalValue = String.valueOf(sharedPreferences.getInt("home_feature_debug_replace_interval", 10));
        } else {
            replaceIntervalValue = String.valueOf(RemoteConfig.getInstance().getLong(10L, "app", "HomeFeaturesReplaceLaunchInterval"));
        }
        // The launch interval is shown as a bare count, with no unit formatting.
        replaceIntervalToggleItem.setComment(replaceIntervalValue);
        replaceIntervalToggleItem.setToggleButtonClickListener(toggleListener);
        thinkItemList.add(replaceIntervalToggleItem);

        boolean replaceTimeIntervalDebugEnabled = sharedPreferences != null
                && sharedPreferences.getBoolean("home_feature_debug_replace_time_interval_enabled", false);
        TextToggleItemView replaceTimeIntervalToggleItem = new TextToggleItemView(this, 210,
                "Time Interval to Replace", replaceTimeIntervalDebugEnabled);
        long timeInterval;
        if (replaceTimeIntervalDebugEnabled) {
            // The preference default of 86400000 ms equals the one-day value computed for the
            // remote lookup.
            timeInterval = sharedPreferences.getLong("home_feature_debug_replace_time_interval", 86400000L);
        } else {
            // This is 86,400,000 ms, which still fits in int arithmetic before it widens to long.
            long oneDayMillis = 24 * 60 * 60 * 1000;
            timeInterval = RemoteConfig.getInstance().getLong(oneDayMillis, "app", "HomeFeaturesReplaceTimeInterval");
        }
        String formattedInterval;
        // Picks the largest unit the value reaches and prints one decimal with Locale.US, so the
        // separator is always a dot. For example, 86400000 gives "24.0 h", 90000 gives "1.5 m",
        // 2500 gives "2.5 s" and 500 gives "500 ms".
        if (timeInterval >= 3600000L) {
            // 3.6E06F is the number of milliseconds in an hour; float division keeps the
            // fractional hour.
            formattedInterval = String.format(Locale.US, "%.1f h", timeInterval / 3.6E06F);
        } else if (timeInterval >= 60000L) {
            formattedInterval = String.format(Locale.US, "%.1f m", timeInterval / 60000.0F);
        } else if (timeInterval >= 1000L) {
            formattedInterval = String.format(Locale.US, "%.1f s", timeInterval / 1000.0F);
        } else {
            formattedInterval = timeInterval + " ms";
        }
        replaceTimeIntervalToggleItem.setComment(formattedInterval);
        replaceTimeIntervalToggleItem.setToggleButtonClickListener(toggleListener);
        thinkItemList.add(replaceTimeIntervalToggleItem);

        ThinkList thinkList = findViewById(R.id.tl_main);
        ThinkListAdapter adapter = new ThinkListAdapter(thinkItemList);
        thinkList.setAdapter(adapter);
    }

    /**
     * isOn is the toggle's state before the click. Returning false stops the direct toggle while a
     * dialog picks a value, and returning true lets the change reach onToggleChanged.
     */
    private class ReplaceIntervalToggleListener implements TextToggleItemView.ToggleClickListener {
        // Switching a toggle on opens a dialog to pick the value instead of toggling directly
        @Override
        public boolean onToggleRequested(int watcherId, boolean isOn) {
            DynamicHomeFeaturesDeveloperActivity activity = DynamicHomeFeaturesDeveloperActivity.this;
            switch (watcherId) {
                case 209:
                    if (!isOn) {
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("main", MODE_PRIVATE);
                        // Reads the stored override, or 10 when preferences are missing, so the
                        // picker opens on the current debug value.
                        int replaceIntervalDebugValue = sharedPreferences != null
                                ? sharedPreferences.getInt("home_feature_debug_replace_interval", 10) : 10;
                        ReplaceIntervalDialogFragment dialogFragment = new ReplaceIntervalDialogFragment();
                        Bundle args = new Bundle();
                        args.putInt("current_value", replaceIntervalDebugValue);
                        dialogFragment.setArguments(args);
                        dialogFragment.show(activity.getSupportFragmentManager(), "HomeFeatureReplaceIntervalDialogFragment");
                        return false;
                    }
                    // Switching off is allowed directly and is handled in onToggleChanged.
                    return true;
                case 210:
                    if (!isOn) {
                        // No arguments are passed, so this dialog opens without knowing the
                        // current time interval.
                        ReplaceTimeIntervalDialogFragment dialogFragment = new ReplaceTimeIntervalDialogFragment();
                        dialogFragment.show(activity.getSupportFragmentManager(), "HomeFeatureReplaceTimeIntervalDialogFragment");
                        return false;
                    }
                    return true;
            }

            // Toggles with any other id change freely.
            return true;
        }

        @Override
        public void onToggleChanged(int watcherId, boolean isOn) {
            DynamicHomeFeaturesDeveloperActivity activity = DynamicHomeFeaturesDeveloperActivity.this;
            switch (watcherId) {
                case 209:
                    if (!isOn) {
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("main", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                        if (editor != null) {
                            // Only the enabled flag is cleared; the stored count stays and is
                            // preselected the next time the dialog opens.
                            editor.putBoolean("home_feature_debug_replace_interval_enabled", false);
                            editor.apply();
                        }
                        // Rebuilding the list makes the caption fall back to the remote config
                        // value.
                        populateList();
                    }
                    break;
                case 210:
                    if (!isOn) {
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("main", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                        if (editor != null) {
                            editor.putBoolean("home_feature_debug_replace_time_interval_enabled", false);
                            editor.apply();
                        }
                        populateList();
                    }
                    break;
            }

        }
    }

    /**
     * Must be shown with a "current_value" int argument; the toggle listener supplies it before
     * calling show.
     */
    public static class ReplaceIntervalDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<DynamicHomeFeaturesDeveloperActivity> {

        public static final int DEFAULT_CODE = 0;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();
            ViewGroup containerView = new FrameLayout(getContext());

            NumberPicker numberPicker = new NumberPicker(getActivity());
            // Range is 0 to 20 inclusive; with wrapping off, the wheel stops at the ends instead
            // of rolling from 20 back to 0.
            numberPicker.setMaxValue(20);
            numberPicker.setMinValue(0);
            numberPicker.setWrapSelectorWheel(false);
            numberPicker.setValue(getArguments().getInt("current_value"));

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // Centers the wrap-content picker inside the full-width FrameLayout that serves as the
            // dialog's custom view.
            params.gravity = Gravity.CENTER_HORIZONTAL;
            numberPicker.setLayoutParams(params);
            containerView.addView(numberPicker);

            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.title = "Launch Interval";
            builder.customView = containerView;
            builder.setNegativeButton(R.string.cancel, null);
            // Save hands the picker itself to the handler built with code 3, so the selection is
            // read when the button is pressed; Cancel has no listener.
            builder.setPositiveButton(R.string.save, new DeveloperDialogListener(3, this, numberPicker), true);

            return builder.create();
        }
    }

    public static class ReplaceTimeIntervalDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<DynamicHomeFeaturesDeveloperActivity> {
        public static final int DEFAULT_CODE = 0;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Four presets in ascending order; clicks on them go to the handler built with this
            // fragment and code 4.
            ArrayList<ThinkDialogFragment.ListItem> items = new ArrayList<>();
            items.add(new ThinkDialogFragment.ListItem("1 min"));
            items.add(new ThinkDialogFragment.ListItem("5 min"));
            items.add(new ThinkDialogFragment.ListItem("1 hr"));
            items.add(new ThinkDialogFragment.ListItem("24 hrs"));

            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            builder.title = "Time Interval";
            builder.listItemClickListener = new DialogClickHandler(this, 4);
            builder.listItems = items;

            return builder.create();
        }
    }


}
