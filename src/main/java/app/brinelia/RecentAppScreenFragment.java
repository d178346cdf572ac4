/*
 * Shows per-app screen time for a chosen period as a bar chart above a list of apps, each row with
 * a bar scaled to its share of the total. onViewCreated wires the list and sets the chart's fixed
 * look, then asks whenViewModelReady to pass the recent-apps view model to an ObserverAction,
 * which subscribes this fragment to the period, screen-time and suggestion data. totalDuration is
 * shared state: it must hold the total before rows bind, since every row divides by it. Each row's
 * manage button opens the system app-details screen through ClickActionListener type 1.
 */
package app.brinelia;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.ActionClickListener2;

import delegate.PresenterProvider;

import appusage.AppScreenItem;

import c3.ResultConsumer;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import recentapp.RecentAppLaunchViewModel;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import helper.ListHelper;

import format.JunkSizeFormatter;

import presenter.PresenterActivity;

import compat.ColorUtils;

import viewutil.ViewInflater;

import com.bumptech.glide.RequestManager;

public class RecentAppScreenFragment extends Fragment {
    public static final int DEFAULT_FILTER = 0;
    public BarChart chart;
    public View contentView;
    public View emptyView;
    public View loadingView;
    public RecyclerView appList;
    public View rootView;
    /**
     * Divisor for each row's bar width; expected to be positive when rows bind.
     */
    public long totalDuration;
    public TextView totalTimeView;
    public final ListHelper helper = new ListHelper();
    public final ListAdapter adapter = new ListAdapter<AppScreenItem, RecyclerView.ViewHolder>(new AppScreenItem.DiffCallback()) {
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new AppScreenViewHolder(viewGroup);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            AppScreenViewHolder appScreenViewHolder = (AppScreenViewHolder) viewHolder;
            AppScreenItem appScreenItem = (AppScreenItem) getItem(i);
            appScreenViewHolder.getClass();
            appScreenViewHolder.appNameView.setText(appScreenItem.appName);
            appScreenViewHolder.timeView.setText(JunkSizeFormatter.format(appScreenItem.usageTime));
            Glide.with(appScreenViewHolder.itemView).load(appScreenItem).into(appScreenViewHolder.iconView);
            View view = appScreenViewHolder.timePercentView;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            // Width is the app's share of the total as a fraction of the parent: 30 minutes of a
            // 120-minute total gives 0.25.
            layoutParams.matchConstraintPercentWidth = (float) ((((double) appScreenItem.usageTime) * 1.0d) / ((double) RecentAppScreenFragment.this.totalDuration));
            // Setting the params back is what makes the changed percent take effect in layout.
            view.setLayoutParams(layoutParams);
            appScreenViewHolder.manageButton.setOnClickListener(new ClickActionListener(1, appScreenViewHolder, appScreenItem));
        }
    };

    /**
     * Inner class, so getFragment returns the enclosing fragment for ClickActionListener.
     */
    public final class AppScreenViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView = ((ImageView) this.itemView.findViewById(R.id.iv_app_logo));
        public final View manageButton = this.itemView.findViewById(R.id.btn_manage);
        public final TextView timeView = ((TextView) this.itemView.findViewById(R.id.tv_time));
        public final View timePercentView = this.itemView.findViewById(R.id.view_time_percent);
        public final TextView appNameView = ((TextView) this.itemView.findViewById(com.ironsource.sdk.mediation.R.id.tv_app_name));

        public AppScreenViewHolder(ViewGroup viewGroup) {
            super(ViewInflater.inflate(viewGroup, R.layout.list_item_recent_app_screen, viewGroup, false));
        }

        // The fragment that owns this holder
        public Fragment getFragment() {
            return RecentAppScreenFragment.this;
        }
    }

    /**
     * Runs the consumer at once, and only when the host is a PresenterActivity whose presenter is
     * the recent-apps view model; otherwise it is never called and nothing waits for later.
     */
    public final void whenViewModelReady(ResultConsumer<RecentAppLaunchViewModel> resultConsumer) {
        FragmentActivity activity = getActivity();
        if (activity != null && (activity instanceof PresenterActivity)) {
            PresenterProvider presenterProvider = ((PresenterActivity) activity).presenterHolder;
            if (presenterProvider.getPresenter() instanceof RecentAppLaunchViewModel) {
                resultConsumer.accept((RecentAppLaunchViewModel) presenterProvider.getPresenter());
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Kept for onViewCreated, which finds every child view through it.
        this.rootView = layoutInflater.inflate(R.layout.fragment_recent_app_screen, viewGroup, false);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.rootView.findViewById(R.id.ll_stat_duration).setOnClickListener(new ActionClickListener2(this, 10));
        // The duration label only reaches the period observer through ObserverAction.
        TextView textView = (TextView) this.rootView.findViewById(R.id.tv_stat_duration);
        this.totalTimeView = (TextView) this.rootView.findViewById(R.id.tv_total_time);
        this.appList = (RecyclerView) this.rootView.findViewById(R.id.rv_apps);
        view.getContext();
        this.appList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        this.appList.setAdapter(this.adapter);
        this.loadingView = this.rootView.findViewById(R.id.v_loading);
        this.emptyView = this.rootView.findViewById(R.id.v_empty);
        this.contentView = this.rootView.findViewById(R.id.v_content);
        this.chart = (BarChart) this.rootView.findViewById(R.id.bar_chart);
        // The chart is for display only: touch and scaling are off, and shadows, grid background,
        // description and legend are hidden.
        this.chart.setDrawBarShadow(false);
        this.chart.setDrawGridBackground(false);
        this.chart.getDescription().setEnabled(false);
        this.chart.setTouchEnabled(false);
        this.chart.setScaleEnabled(false);
        // Animate the bars growing vertically. The animation is set in onViewCreated, before any
        // data is set. Later data changes do not replay it.
        this.chart.animateY(500);
        // Labels sit at the bottom; the X formatter is set per period when chart data is built.
        XAxis xAxis = this.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(ColorUtils.getColor(this.rootView.getContext(), R.color.text_light));
        xAxis.setTextSize(10.0f);
        // Only the right axis is visible, with light labels, thin grid lines and values formatted
        // by RightAxisFormatter.
        YAxis axisRight = this.chart.getAxisRight();
        axisRight.setTextColor(ColorUtils.getColor(this.rootView.getContext(), R.color.text_light));
        axisRight.setTextSize(10.0f);
        axisRight.setGridColor(ColorUtils.getColor(this.rootView.getContext(), R.color.gray_bg));
        axisRight.setGridLineWidth(0.5f);
        axisRight.setDrawAxisLine(false);
        axisRight.setAxisMinimum(0.0f);
        axisRight.setValueFormatter(new RightAxisFormatter());
        // A bar data set plots against the left axis by default in this chart library, so this
        // minimum of 0 sets the bar baseline even though the axis is hidden.
        this.chart.getAxisLeft().setAxisMinimum(0.0f);
        this.chart.getAxisLeft().setEnabled(false);
        this.chart.getLegend().setEnabled(false);
        whenViewModelReady(new ObserverAction(0, this, textView));
    }
}
