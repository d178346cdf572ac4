/*
 * Builds the screen-time bar chart of a RecentAppScreenFragment from a list of usage entries once
 * it is handed the recent-apps view model. The period index chooses the layout: 1 gives a bar per
 * minute of the last hour, 2 and 3 a bar per hour of the day, and 4 and 5 a bar per entry placed
 * by day over the last 31 days. Any other value gives no bars. It also swaps the X-axis formatter
 * to match and hides the chart when no bar results.
 */
package app.brinelia;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.media.EntryMapper;

import appusage.AppUsageEntry;

import c3.ResultConsumer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.ironsource.sdk.mediation.R;

import recentapp.RecentAppLaunchViewModel;

import collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ScreenTimeChartConsumer implements ResultConsumer {
    public final RecentAppScreenFragment fragment;
    public final List<AppUsageEntry> entries;

    public ScreenTimeChartConsumer(RecentAppScreenFragment fragment, List<AppUsageEntry> list) {
        this.fragment = fragment;
        this.entries = list;
    }

    @Override
    public final void accept(Object obj) {
        RecentAppLaunchViewModel recentAppLaunchViewModel = (RecentAppLaunchViewModel) obj;
        int defaultFilter = RecentAppScreenFragment.DEFAULT_FILTER;
        RecentAppScreenFragment recentAppScreenFragment = this.fragment;
        recentAppScreenFragment.getClass();
        Object e = recentAppLaunchViewModel.getPeriodIndex().getValue();
        // An unset value is null, and requireNonNull then throws. The duration must therefore be
        // set before this runs.
        Integer num = (Integer) e;
        Objects.requireNonNull(num);
        int intValue = num.intValue();
        ArrayList arrayList = new ArrayList();
        if (intValue == 1) {
            recentAppScreenFragment.chart.getXAxis().setValueFormatter(new MinuteAxisFormatter());
            // The fold gives Long keys, read below as minutes, with Integer values. The fill only
            // runs when some minute has data, so an empty fold still hides the chart.
            HashMap hashMap = (HashMap) CollectionUtils2.fold(this.entries, new HashMap(), new EntryMapper(26));
            if (!hashMap.isEmpty()) {
                // Fill every minute of the last hour with zero when missing
                long currentTimeMillis = System.currentTimeMillis();
                // Covers the 60 minutes before the current one: with the current minute at 1000,
                // keys 940 to 999 are added as 0 where absent, and 1000 itself is not filled.
                long j = ((currentTimeMillis - 3600000) / 1000) / 60;
                for (long j2 = currentTimeMillis / 1000 / 60; j < j2; j2 = j2) {
                    if (!hashMap.containsKey(Long.valueOf(j))) {
                        hashMap.put(Long.valueOf(j), 0);
                    }
                    j++;
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                // Keys are treated as minutes since the epoch. X is the local minute of the day,
                // so 14:05 gives 845. Yesterday's minutes go left of 0, so past midnight 23:59
                // gives -1 and 00:05 gives 5.
                long longValue = ((Long) entry.getKey()).longValue() * 60000;
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(longValue);
                long j3 = (long) (instance.get(11) * 60);
                if (instance.get(Calendar.DAY_OF_YEAR) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) j3 -= 1440;
                Calendar instance2 = Calendar.getInstance();
                instance2.setTimeInMillis(longValue);
                arrayList.add(new BarEntry((float) (j3 + ((long) instance2.get(12))), (float) ((Integer) entry.getValue()).intValue()));
            }
            // HashMap order is arbitrary, so the entries are sorted here.
            arrayList.sort(new v1.EntryComparator(7));
        } else if (intValue == 2 || intValue == 3) {
            recentAppScreenFragment.chart.getXAxis().setValueFormatter(new HourAxisFormatter());
            HashMap entriesByHour = new HashMap();
            for (AppUsageEntry next : this.entries) {
                int filterValue = RecentAppScreenFragment.DEFAULT_FILTER;
                long j4 = next.timestamp;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(j4);
                // Local hour of day, so entries from different days at the same hour share one
                // bar.
                int hour = calendar.get(11);
                List list = (List) entriesByHour.get(Integer.valueOf(hour));
                if (list == null) {
                    list = new ArrayList();
                }
                list.add(next);
                entriesByHour.put(Integer.valueOf(hour), list);
            }
            // Once any hour has data, all 24 hours get a key, so one busy hour still yields 24
            // bars, 23 of them at zero.
            if (!entriesByHour.isEmpty()) {
                for (int hour = 0; hour < 24; hour++) {
                    if (!entriesByHour.containsKey(Integer.valueOf(hour))) {
                        entriesByHour.put(Integer.valueOf(hour), Collections.emptyList());
                    }
                }
            }
            for (Map.Entry hourEntry : (Set<Map.Entry>) entriesByHour.entrySet()) {
                float intValue2 = (float) ((Integer) hourEntry.getKey()).intValue();
                Long l = 0L;
                // Bar height is the summed duration: entries of 300 and 200 in hour 9 give a bar
                // of 500 at x 9.
                for (AppUsageEntry usageEntry : (Collection<AppUsageEntry>) hourEntry.getValue()) {
                    int filterValue2 = RecentAppScreenFragment.DEFAULT_FILTER;
                    l = Long.valueOf(l.longValue() + usageEntry.duration);
                }
                arrayList.add(new BarEntry(intValue2, (float) l.longValue()));
            }
        } else if (intValue == 4 || intValue == 5) {
            // 2678400000 ms is 31 × 86400000, so the window starts 31 days back; x is the distance
            // from that start in days, rounded, so 10.6 days in lands at 11.
            long startMillis = System.currentTimeMillis() - 2678400000L;
            recentAppScreenFragment.chart.getXAxis().setValueFormatter(new DayAxisFormatter(startMillis));
            for (AppUsageEntry usageEntry : this.entries) {
                // Entries are not merged, so two entries on the same day become two bars at the
                // same x.
                arrayList.add(new BarEntry((float) Math.round(((float) (usageEntry.timestamp - startMillis)) / 8.64E7f), (float) usageEntry.duration));
            }
        }
        // Empty covers both no entries and an unknown period index.
        if (arrayList.isEmpty()) {
            // Clear the chart's data and highlight state
            BarChart emptyChart = recentAppScreenFragment.chart;
            emptyChart.clear();
            recentAppScreenFragment.chart.setVisibility(View.GONE);
        } else {
            recentAppScreenFragment.chart.setVisibility(View.VISIBLE);
            BarDataSet dataSet = new BarDataSet(arrayList, "");
            dataSet.setColor(recentAppScreenFragment.getResources().getColor(R.color.colorPrimary));
            dataSet.setDrawValues(false);
            List dataSets = Collections.singletonList(dataSet);
            BarData barData = new BarData(dataSets);
            // A width of 0.85 on a one-unit x step leaves a small gap between bars.
            barData.setBarWidth(0.85f);
            recentAppScreenFragment.chart.setData(barData);
        }
        BarChart barChart = recentAppScreenFragment.chart;
        // Run for both outcomes, so the chart recomputes and redraws after being cleared or
        // filled.
        barChart.setFitBars(true);
        barChart.notifyDataSetChanged();
        recentAppScreenFragment.chart.invalidate();
    }
}
