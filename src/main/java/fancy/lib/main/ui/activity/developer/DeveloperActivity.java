/*
 * Builds a list screen of developer entries from two parallel arrays, pairing each id with the
 * title at the same index. All rows share one click listener instance. Nested dialog fragments
 * show the install time and let the user pick a random number from 0 to 99.
 * DeveloperDialogFragment holds only a default value of 0.
 */
package fancy.lib.main.ui.activity.developer;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.applock.listener.MultiActionDialogClickListener;
import app.callback.CallbackAdapter2;
import app.core.AppPreferences;
import app.permission.ui.BaseActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import items.InfoItem;
import listitem.ThinkItem;
import listitems.ThinkListAdapter;
import mvp.BasePresenter;
import titlebar.TitleBackListener;

/**
 * The developer screen: the app's debug values and the developer screens of each feature.
 * Every item goes to one click listener, which tells them apart by item id.
 */
public class DeveloperActivity extends BaseActivity<BasePresenter> {
    /**
     * ITEM_IDS and ITEM_TITLES are read by the same index, so they must stay the same length and
     * in step; for example, index 6 pairs id 209 with "Dynamic Home Features". Rows appear in
     * array order, not id order.
     */
    private static final int[] ITEM_IDS = {1, 2, 6, 7, 103, 105, 209, 110, 111, 112, 301, 303, 306, 316, 310, 311, 312, 313, 314};
    private static final String[] ITEM_TITLES = {"Install Time", "User Random Number", "Misc Info", "Refresh Remote Config",
            "Clear Glide Cache", "Test Crash", "Dynamic Home Features", "Permissions", "Ads", "Push", "App Lock",
            "Similar Photos", "Junk Clean", "Battery", "License", "Antivirus", "WhatsApp Cleaner",
            "Notification Reminder", "Web Browser"};

    /**
     * One instance is built once and set on every row in onCreate.
     */
    public final CallbackAdapter2 itemClickListener = new CallbackAdapter2(this, 0);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle("Developer");
        configure.setBackClickListener(new TitleBackListener(this, 1));
        configure.apply();
        List<ThinkItem> items = new ArrayList<>();
        // If ITEM_IDS were longer than ITEM_TITLES, ITEM_TITLES[i] would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ITEM_IDS.length; i++) {
            InfoItem item = new InfoItem(this, ITEM_IDS[i], ITEM_TITLES[i]);
            item.setThinkItemClickListener(itemClickListener);
            items.add(item);
        }
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkListAdapter(items));
    }

    /** Shows when the app was installed. */
    public static class InstallTimeDialog extends ThinkDialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            long installTime = AppPreferences.getInstallTime(requireContext());
            // Formats as year-month-day with 24-hour time, in the device's default locale and time
            // zone.
            String text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(installTime));
            return new AlertDialog.Builder(requireContext()).setTitle("Install Time").setMessage(text)
                    .setPositiveButton(android.R.string.ok, null).create();
        }
    }

    /** Picks the user's random number (0 to 99); saving it restarts the app. */
    public static class RandomNumberFragment extends ThinkDialogFragment.ActivityDialogFragment<DeveloperActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            NumberPicker numberPicker = new NumberPicker(requireContext());
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue(99);
            // The picker starts at 0 when there are no arguments, and also when the
            // "currentNumber" key is missing, because getInt defaults to 0. A saved value outside
            // 0 to 99 is brought into range by the picker.
            numberPicker.setValue(getArguments() == null ? 0 : getArguments().getInt("currentNumber"));
            // The OK listener gets the picker itself, not a value, so it can see whatever number
            // is picked at the time of the tap. Cancel only closes the dialog.
            return new AlertDialog.Builder(requireContext()).setTitle("User Random Number").setView(numberPicker)
                    .setPositiveButton(android.R.string.ok, new MultiActionDialogClickListener(this, numberPicker, 1))
                    .setNegativeButton(android.R.string.cancel, null).create();
        }
    }

    /** A value typed in on the developer screen. */
    public static class DeveloperDialogFragment extends ThinkDialogFragment {
        public static final int DEFAULT_VALUE = 0;
    }
}
