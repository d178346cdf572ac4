/*
 * Shows per-app network traffic with mobile and Wi-Fi totals and a stacked bar chart. onCreate
 * finds and configures the views, the segment control, the chart and the list adapter. onStart
 * either shows the usage-access prompt or asks the presenter for one scan. The presenter answers
 * through showScanComplete, which stores the scan time and then fills the totals, the chart and
 * the sorted app list. finish shows an interstitial ad before closing, and closes whether or not
 * the ad appears.
 */
package fancy.lib.networktraffic.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.impl.k9_2;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.ironsource.qx_2;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import ads.InterstitialAdHelper;
import datetime.DateUtils;
import utils.FileSizeFormatter;
import logging.Logger;
import mvp.PresenterBinding;
import app.permission.ui.BaseActivity;
import app.callback.CallbackAdapter2;
import app.handlers.ActionClickListener;
import activityactions.ActivityActionRunnable;
import app.networktraffic.TimeRangeList;
import app.networktraffic.TrafficScrollListener;
import usageaccess.UsageAccessUtils;
import trafficcontract.TrafficPresenter;
import trafficcontract.TrafficView;
import trafficadapter.TrafficAppsAdapter;
import trafficmodel.TrafficSample;
import trafficmodel.UsageSummary;
import jalrivia.widget.LabelAxisFormatter;

import fancy.lib.common.ui.view.ScanAnimationView;
import fancy.lib.networktraffic.ui.presenter.NetworkTrafficMainPresenter;
import fancy.lib.networktraffic.ui.view.NetworkTrafficChart;
import fancy.lib.networktraffic.ui.view.SegmentControl;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@PresenterBinding(NetworkTrafficMainPresenter.class)
public class NetworkTrafficMainActivity extends BaseActivity<TrafficPresenter> implements TrafficView, TrafficAppsAdapter.Listener {
    
    public static final Logger LOG = new Logger("NetworkTrafficMainActivity");
    public View usageGrantView;
    public View preparingView;
    public ScanAnimationView scanView;
    public View resultView;
    public ThinkRecyclerView appsRecyclerView;
    public View emptyView;
    public View separatorView;
    public ProgressBar loadingBar;
    public TextView sortByText;
    public SegmentControl segmentControl;
    
    public TextView mobileTotalText;
    public TextView wifiTotalText;
    public NetworkTrafficChart barChart;
    public TrafficAppsAdapter adapter;
    
    /**
     * Set by showScanComplete. Once it is true, onStart only refreshes the list instead of
     * scanning again.
     */
    public boolean hasScanResult = false;
    /**
     * Chooses the chart labels in updateChart: 0 or 1 uses DateUtils.formatDate, 2 uses HH:mm, and
     * any other value adds no labels.
     */
    public int timeRange;
    public Handler mainHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_network_traffic_main);
        // Preloads under the same placement name that finish uses, so an ad can be ready when the
        // user leaves.
        com.velvotra.core.AdsManager.getInstance().preloadAd(ads.AdType.Interstitial, "I_NetworkTraffic");
        mainHandler = new Handler(Looper.getMainLooper());
        TitleBar titleBar = (TitleBar) this.findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_network_traffic);
        configure.setBackClickListener(new ActionClickListener(this, 24));
        configure.apply();
        this.usageGrantView = this.findViewById(R.id.v_grant_usage);
        Button grantButton = (Button) this.usageGrantView.findViewById(R.id.btn_grant);
        grantButton.setOnClickListener(new k9_2(this, 21));
        this.preparingView = this.findViewById(R.id.rl_preparing);
        this.scanView = (ScanAnimationView) this.findViewById(R.id.preparing_scan_view);
        this.resultView = this.findViewById(R.id.ll_result);
        this.segmentControl = (SegmentControl) this.findViewById(R.id.seg_control);
        this.segmentControl.setPadding(3.0f);
        this.segmentControl.setBackground(compat.ColorUtils.getDrawable(this, R.drawable.bg_segment_control_view));
        // Pairs the normal and selected background drawables with two text colors taken from the
        // title color.
        final SegmentControl.ButtonStyle buttonStyle = new SegmentControl.ButtonStyle(compat.ColorUtils.getDrawable(this, R.drawable.bg_state_button_normal),
                compat.ColorUtils.getDrawable(this, R.drawable.bg_state_button_selected),
                null,
                null,
                null,
                null,
                compat.ColorUtils.getColor(this, R.color.text_title_opacity_50),
                compat.ColorUtils.getColor(this, R.color.text_title),
                1);
        this.segmentControl.setSegments(new TimeRangeList(this), buttonStyle, 3.0f);
        this.segmentControl.setListener(new CallbackAdapter2(this, 21));
        this.mobileTotalText = (TextView) this.findViewById(R.id.tv_mobile_total);
        this.wifiTotalText = (TextView) this.findViewById(R.id.tv_wifi_total);
        this.barChart = (NetworkTrafficChart) this.findViewById(R.id.bar_chart);
        findViewById(R.id.ll_sort_select).setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 24));
        this.sortByText = (TextView) this.findViewById(R.id.tv_sort_by);
        this.appsRecyclerView = (ThinkRecyclerView) this.findViewById(R.id.rv_apps);
        // Fixed size lets the RecyclerView skip re-measuring itself when adapter contents change.
        this.appsRecyclerView.setHasFixedSize(true);
        this.separatorView = this.findViewById(R.id.v_separator);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        this.appsRecyclerView.setLayoutManager(manager);
        // The scroll listener gets the same layout manager that the list uses.
        this.appsRecyclerView.addOnScrollListener(new TrafficScrollListener(this, manager));
        this.adapter = new TrafficAppsAdapter(this);
        // Row events from the adapter come back to this activity through
        // TrafficAppsAdapter.Listener.
        this.adapter.listener = this;
        this.appsRecyclerView.setAdapter(this.adapter);
        this.emptyView = this.findViewById(R.id.ll_empty_view);
        this.loadingBar = (ProgressBar) this.findViewById(R.id.pb_loading);
        // The flag is written only on a fresh launch, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            SharedPreferences preferences = this.getSharedPreferences("network_traffic", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putBoolean("has_entered_network_traffic", true);
                editor.apply();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Usage access is checked on every start, so a user who grants it in settings and comes
        // back gets a scan.
        if (UsageAccessUtils.hasUsageAccess(this)) {
            if (this.hasScanResult) {
                LOG.debug("is showing result");
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
                return;
            }
            LOG.debug("not showing result, start scan");
            this.usageGrantView.setVisibility(View.GONE);
            // Each new scan starts at time range 0.
            this.timeRange = 0;
            ((TrafficPresenter) this.presenterHolder.getPresenter()).startScan(this.timeRange, 5122L);
            this.preparingView.setVisibility(View.VISIBLE);
            this.scanView.setVisibility(View.VISIBLE);
            this.scanView.startScanAnimation();
        } else {
            // Without usage access only the grant view is shown and no scan is requested.
            this.usageGrantView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void showScanStart() {
        LOG.debug("showScanStart");
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showScanComplete(androidx.core.util.Pair<List<TrafficSample>, UsageSummary> result) {
        LOG.debug("==> showScanComplete");
        // Set before the views change, so a later onStart does not start a second scan.
        this.hasScanResult = true;
        this.scanView.stopScanAnimation();
        this.scanView.setVisibility(View.GONE);
        this.preparingView.setVisibility(View.GONE);
        this.loadingBar.setVisibility(View.GONE);
        this.segmentControl.setClickIsEnabled(true);
        // Wall-clock time is stored as the last scan time.
        long currentTime = System.currentTimeMillis();
        SharedPreferences preferences = this.getSharedPreferences("network_traffic", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor != null) {
            editor.putLong("last_network_traffic_scan_time", currentTime);
            editor.apply();
        }
        List<TrafficSample> samples;
        UsageSummary summary;
        // A null result is drawn as empty data: zero totals, a cleared chart and the empty view.
        if (result == null) {
            this.updateTotals(new ArrayList<>());
            this.updateChart(new ArrayList<>());
            this.updateAppList((UsageSummary) null);
        } else {
            samples = result.first;
            summary = result.second;
            this.updateTotals(samples);
            this.updateChart(samples);
            this.updateAppList(summary);
        }
    }

    /**
     * Sums every sample's mobile bytes and Wi-Fi bytes separately. For example, samples with
     * mobile 100 and 50 give a mobile total of 150. A null or empty list shows 0 for both.
     */
    public final void updateTotals(List<TrafficSample> data) {
        if (data == null) {
            this.mobileTotalText.setText(FileSizeFormatter.format(1, 0L));
            this.wifiTotalText.setText(FileSizeFormatter.format(1, 0L));
        } else {
            long mobileTotal = 0L;
            long wifiTotal = 0L;
            for (TrafficSample sample : data) {
                mobileTotal += sample.mobileBytes;
                wifiTotal += sample.wifiBytes;
            }
            this.mobileTotalText.setText(FileSizeFormatter.format(1, mobileTotal));
            this.wifiTotalText.setText(FileSizeFormatter.format(1, wifiTotal));
        }
    }

    public final void updateAppList(UsageSummary summary) {
        if (summary == null) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.resultView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.resultView.setVisibility(View.VISIBLE);
            // The adapter takes the new usage list, and the current sort type is then applied
            // again with animation.
            this.adapter.appUsages = summary.appUsages;
            this.setSortType(adapter.sortType, true);
        }
    }

    /**
     * 0 sorts by Wi-Fi, 1 by mobile and 2 by both types. Each case sets the label, sorts the
     * adapter, then posts its own runnable to the main handler. Any other value only logs an error
     * and leaves the label and the order unchanged.
     */
    public final void setSortType(int sortType, boolean withAnimation) {
        switch(sortType) {
            case 0:
                this.sortByText.setText(this.getString(R.string.wifi));
                this.adapter.sort(0, withAnimation);
                this.mainHandler.post(new ActivityActionRunnable(this, 28));
                break;
            case 1:
                this.sortByText.setText(this.getString(R.string.mobile));
                this.adapter.sort(1, withAnimation);
                this.mainHandler.post(new qx_2(this, 20));
                break;
            case 2:
                this.sortByText.setText(this.getString(R.string.both_types));
                this.adapter.sort(2, withAnimation);
                this.mainHandler.post(new com.vungle.ads.b_2(this, 14));
                break;
            default:
                LOG.error("unknown sort type", null);
        }

    }

    /**
     * Each sample becomes one stacked bar at x equal to its index, with mobile bytes first and
     * Wi-Fi bytes second. For example, three samples give bars at x 0, 1 and 2. A null or empty
     * list clears the chart.
     */
    public final void updateChart(List<TrafficSample> samples) {
        NetworkTrafficChart chart = this.barChart;
        int range = this.timeRange;
        if (samples != null && !samples.isEmpty()) {
            ArrayList<BarEntry> entries = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<>();
            int size = samples.size();
            for (int i = 0; i < size; i++) {
                TrafficSample sample = samples.get(i);
                long time = sample.time;
                Long mobileBytes = sample.mobileBytes;
                Long wifiBytes = sample.wifiBytes;
                float x = i;
                float[] values = {mobileBytes.floatValue(), wifiBytes.floatValue()};
                float sum = 0.0F;
                for (int k = 0; k < 2; k++) {
                    sum += values[k];
                }
                BarEntry entry = new BarEntry(x, values);
                entries.add(entry);
                // Ranges 0 and 1 get date labels and range 2 gets 24-hour clock labels. For other
                // ranges the label list stays empty, so the x axis has no labels.
                if (range != 0 && range != 1) {
                    if (range == 2) {
                        Date date = new Date();
                        date.setTime(time);
                        Locale locale = Locale.getDefault();
                        labels.add(new SimpleDateFormat("HH:mm", locale).format(date));
                    }
                } else {
                    labels.add(DateUtils.formatDate(time));
                }
            }
            BarDataSet dataSet = new BarDataSet(entries, "");
            dataSet.setDrawValues(false);
            // The color order matches the stack order: the mobile color for the first value and
            // the primary color for the Wi-Fi value.
            int[] colors = {compat.ColorUtils.getColor(chart.getContext(), R.color.mobile),
                    compat.ColorUtils.getColor(chart.getContext(), com.ironsource.sdk.mediation.R.color.colorPrimary)};
            ArrayList<Integer> colorList = new ArrayList<>();
            for (int k = 0; k < 2; k++) {
                colorList.add(Integer.valueOf(colors[k]));
            }
            dataSet.setColors(colorList);
            BarDataSet[] dataSets = {dataSet};
            BarData barData = new BarData(java.util.Arrays.asList(dataSets));
            // A width of 0.6 of one x unit leaves a 0.4 gap between neighbouring bars.
            barData.setBarWidth(0.6F);
            LabelAxisFormatter labelFormatter = new LabelAxisFormatter(labels);
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setTextColor(compat.ColorUtils.getColor(chart.getContext(), R.color.th_text_tertiary));
            // Granularity 1 keeps x labels on whole indexes, so each label lines up with one bar
            // and its entry in the label list.
            xAxis.setGranularity(1.0F);
            xAxis.setValueFormatter(labelFormatter);
            chart.getAxisRight().setEnabled(false);
            YAxis axisLeft = chart.getAxisLeft();
            axisLeft.setAxisLineColor(chart.getResources().getColor(R.color.transparent));
            axisLeft.setTextColor(compat.ColorUtils.getColor(chart.getContext(), R.color.th_text_tertiary));
            axisLeft.setGridColor(compat.ColorUtils.getColor(chart.getContext(), R.color.th_content_bg_h));
            axisLeft.setValueFormatter(new NetworkTrafficChart.SizeAxisFormatter());
            // The y axis starts at zero, and about four labels are shown without forcing exactly
            // four.
            axisLeft.setAxisMinimum(0.0F);
            axisLeft.setLabelCount(4, false);
            chart.setDrawGridBackground(false);
            chart.setPadding(0, 0, 0, 0);
            chart.setData(barData);
            chart.setFitBars(true);
            chart.getDescription().setEnabled(false);
            chart.getLegend().setEnabled(false);
            chart.setScaleEnabled(false);
            // Scaling and touch are off, so the chart stays fixed and all bars remain visible.
            chart.setTouchEnabled(false);
            chart.invalidate();
            return;
        }
        chart.setData(null);
        chart.invalidate();
    }

    @Override
    public final void finish() {
        // Both callbacks call finishActivity, so the activity closes after the ad is dismissed and
        // also when no ad is shown.
        InterstitialAdHelper.showInterstitialAd(this, "I_NetworkTraffic", new InterstitialAdHelper.InterstitialAdCallback() {
            @Override
            public final void onAdClosed(Activity activity) {
                NetworkTrafficMainActivity.this.finishActivity();
            }

            @Override
            public final void onAdNotShown(Activity activity, String s) {
                NetworkTrafficMainActivity.this.finishActivity();
            }
        });
    }

    public static class SortTypeDialog extends com.welvelix.common.ui.dialog.ThinkDialogFragment.ActivityDialogFragment<NetworkTrafficMainActivity> {
        public static final int defaultSortType = 0;

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            // The dialog lists the items as mobile, Wi-Fi, both types, which is a different order
            // from setSortType's numbering. Taps are handed to the click listener built with this
            // fragment.
            String[] items = {getString(R.string.mobile), getString(R.string.wifi), getString(R.string.both_types)};
            com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder builder = new com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.network_traffic_types);
            builder.setItems(items, new app.dialog.ActionClickListener(this, 5));
            return builder.create();
        }
    }
}
