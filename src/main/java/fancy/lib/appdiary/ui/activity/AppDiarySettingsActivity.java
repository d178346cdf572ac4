/*
 * Shows a two-row settings list for the daily report: a toggle that stores the on/off flag and
 * reschedules, and a time row that shows the stored hour as "HH:00". A dialog fragment offers the
 * fixed hours in REPORT_HOURS. Picking one stores it, reschedules the report and rebuilds the list
 * so the time row shows the new value. DailyReportSettings holds the stored state, and this screen
 * only reads and writes it.
 */
package fancy.lib.appdiary.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.Locale;

import app.callback.CallbackAdapter;
import app.permission.ui.BaseActivity;
import diarysettings.DailyReportSettings;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import items.InfoItem;
import listitems.ThinkListAdapter;
import mvp.BasePresenter;

/**
 * The app diary's settings: whether the daily report is posted, and at what hour.
 */
public class AppDiarySettingsActivity extends BaseActivity<BasePresenter> {
    /** The hours the daily report can be posted at. */
    public static final int[] REPORT_HOURS = {8, 12, 18, 21, 22};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.settings);
        configure.setBackClickListener(view -> finish());
        configure.apply();
        populateList();
    }

    /**
     * Rebuilds every row and a new adapter on each call; it runs from onCreate and again after an
     * hour is picked, so the shown values are reread from DailyReportSettings.
     */
    public final void populateList() {
        ArrayList items = new ArrayList<>();
        TextToggleItemView reportItem = new TextToggleItemView(this, 1, getString(R.string.title_daily_report), DailyReportSettings.isEnabled(this));
        reportItem.setToggleButtonClickListener((id, on) -> {
            DailyReportSettings.setEnabled(this, on);
            // schedule runs after setEnabled so it sees the new flag.
            DailyReportSettings.schedule(this);
        });
        items.add(reportItem);
        InfoItem timeItem = new InfoItem(this, 2, getString(R.string.title_daily_report_time));
        timeItem.setValue(formatHour(DailyReportSettings.getReportHour(this)));
        timeItem.setThinkItemClickListener(new CallbackAdapter(this, 0));
        items.add(timeItem);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkListAdapter(items));
    }

    public static String formatHour(int hour) {
        // Locale.US keeps ASCII digits; for example 8 becomes "08:00" and 21 becomes "21:00".
        return String.format(Locale.US, "%02d:00", hour);
    }

    /** Lets the user pick the hour of the daily report. */
    public static class ChooseDailyReportTimeDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppDiarySettingsActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            String[] hours = new String[REPORT_HOURS.length];
            for (int i = 0; i < hours.length; i++) {
                // The labels are in the same order as REPORT_HOURS, so the dialog's which index
                // maps straight back into that array.
                hours[i] = formatHour(REPORT_HOURS[i]);
            }
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.title_daily_report_time);
            builder.setItems(hours, (dialog, which) -> {
                AppDiarySettingsActivity activity = (AppDiarySettingsActivity) getActivity();
                // The click can arrive after the fragment has left its activity; then
                // getActivity() is null and nothing is stored.
                if (activity == null) {
                    return;
                }
                // Example: picking the third label "18:00" gives which = 2 and stores
                // REPORT_HOURS[2] = 18.
                DailyReportSettings.setReportHour(activity, REPORT_HOURS[which]);
                DailyReportSettings.schedule(activity);
                activity.populateList();
            });
            return builder.create();
        }
    }
}
