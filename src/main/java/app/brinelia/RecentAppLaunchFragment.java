/*
 * Shows how often each recent app was launched, with a switch between total, foreground-only and
 * background-only counts. onViewCreated wires the views and, when the host activity's presenter is
 * the recent-apps view model, observes its tab and app data. applyFilter copies, filters and sorts
 * the full list in appItems into what the adapter shows. filterMode is shared by applyFilter and
 * row binding, so each row's count matches the selected mode. Each row's stop button opens the
 * system app-details screen through ClickActionListener type 0.
 */
package app.brinelia;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.analytics.MultiActionHandler;
import app.handlers.ActionClickListener;
import app.ui.listener.ClickDispatcher;

import ads2.AppUsageObserver;

import viewutil.ViewInflater;

import appusage.AppLaunchItem;

import logging.Logger2;

import com.bumptech.glide.Glide;
import com.ironsource.rx_2;

import com.applovin.impl.k9_2;

import recentapp.RecentAppLaunchViewModel;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import helper.ListHelper;

import presenter.PresenterActivity;

import collection.CollectionUtils2;

import utils.ScreenUtils;

import java.util.ArrayList;

public class RecentAppLaunchFragment extends Fragment {
    public static final int DEFAULT_FILTER = 0;
    public View backgroundLaunchesView;
    public View emptyView;
    public View foregroundLaunchesView;
    /**
     * 0 shows foreground plus background launches, 1 shows only foreground and 2 only background;
     * any other value is treated like 0, because both checks fall through to the sum.
     */
    public int filterMode = 0;
    public View loadingView;
    public RecyclerView appList;
    public View rootView;
    public View totalLaunchesView;
    public final ListHelper helper = new ListHelper();
    /**
     * Unfiltered source list; applyFilter only reads it and builds a new list each time.
     */
    public final ArrayList<AppLaunchItem> appItems = new ArrayList<>();
    public final ListAdapter adapter = new ListAdapter<AppLaunchItem, RecyclerView.ViewHolder>(new AppLaunchItem.DiffCallback()) {
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new AppLaunchViewHolder(viewGroup);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            AppLaunchViewHolder appLaunchViewHolder = (AppLaunchViewHolder) viewHolder;
            AppLaunchItem appLaunchItem = (AppLaunchItem) getItem(i);
            appLaunchViewHolder.getClass();
            appLaunchViewHolder.appNameView.setText(appLaunchItem.appName);
            // With foreground 3 and background 2, mode 0 shows 5, mode 1 shows 3 and mode 2 shows
            // 2.
            int currentFilter = RecentAppLaunchFragment.this.filterMode;
            boolean z = true;
            int i2 = appLaunchItem.foregroundCount;
            if (currentFilter != 1) {
                int i3 = appLaunchItem.backgroundCount;
                if (currentFilter != 2) {
                    i2 += i3;
                } else {
                    i2 = i3;
                }
            }
            // The count also picks the plural form, so 1 and 5 can read differently.
            appLaunchViewHolder.launchTimeView.setText(appLaunchViewHolder.itemView.getContext().getResources().getQuantityString(R.plurals.launch_count_holder, i2, new Object[]{Integer.valueOf(i2)}));
            ImageView imageView = appLaunchViewHolder.iconView;
            Glide.with(imageView.getContext()).load(appLaunchItem).into(imageView);
            Context context = appLaunchViewHolder.itemView.getContext();
            String packageName = appLaunchItem.packageName;
            Logger2 logger2 = ScreenUtils.LOG;
            // The stopped bit is read on every bind, while the stoppable test below is cached. A
            // package that is not installed leaves stopped false.
            boolean stopped = false;
            try {
                // Skip apps that are already stopped
                if ((context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    stopped = true;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
            if (!stopped) {
                // Worked out once per item and kept on it: a null name, names containing
                // com.android.vending or google in any case, and whitelisted packages never get an
                // enabled stop button.
                if (!appLaunchItem.stoppableChecked) {
                    appLaunchItem.stoppable = packageName != null && !packageName.contains("com.android.vending") && !packageName.toLowerCase().contains("google") && !ScreenUtils.isWhitelisted(context, packageName);
                    appLaunchItem.stoppableChecked = true;
                }
                z = appLaunchItem.stoppable;
            } else {
                z = false;
            }
            View view = appLaunchViewHolder.stopButton;
            // A disabled button still gets a listener, but a disabled view does not deliver
            // clicks.
            view.setEnabled(z);
            view.setOnClickListener(new ClickActionListener(0, appLaunchViewHolder, appLaunchItem));
        }
    };

    /**
     * Inner, not static, so each holder can hand its owning fragment to ClickActionListener.
     */
    public final class AppLaunchViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView = ((ImageView) this.itemView.findViewById(R.id.iv_app_logo));
        public final TextView launchTimeView = ((TextView) this.itemView.findViewById(R.id.tv_launch_time));
        public final View stopButton = this.itemView.findViewById(R.id.btn_stop);
        public final TextView appNameView = ((TextView) this.itemView.findViewById(com.ironsource.sdk.mediation.R.id.tv_app_name));

        public AppLaunchViewHolder(ViewGroup viewGroup) {
            super(ViewInflater.inflate(viewGroup, R.layout.list_item_recent_app_launch, viewGroup, false));
        }

        // The fragment that owns this holder
        public Fragment getFragment() {
            return RecentAppLaunchFragment.this;
        }
    }

    /**
     * Sets filterMode first so rows bound afterwards use it, and marks one tab selected for modes
     * 0 to 2 (none for other values).
     */
    public final void applyFilter(int i) {
        this.filterMode = i;
        int emptyVisibility = 0;
        this.totalLaunchesView.setSelected(i == 0);
        this.foregroundLaunchesView.setSelected(i == 1);
        this.backgroundLaunchesView.setSelected(i == 2);
        ArrayList arrayList = this.appItems;
        // Mode 0 starts from a full copy; modes 1 and 2 start empty and take only items whose
        // matching count is above zero.
        ArrayList shownItems = i != 1 ? i != 2 ? new ArrayList(arrayList) : new ArrayList() : new ArrayList();
        if (i != 1) {
            if (i != 2) {
                // Each mode sorts with its own comparator, and the copy keeps the sort from
                // reordering appItems.
                shownItems.sort(new a3.TotalLaunchComparator(9));
            } else {
                if (CollectionUtils2.isNotEmpty(arrayList)) {
                    for (Object next : arrayList) {
                        if (((AppLaunchItem) next).backgroundCount > 0) {
                            shownItems.add(next);
                        }
                    }
                }
                shownItems.sort(new v4.BackgroundLaunchComparator(9));
            }
        } else {
            if (CollectionUtils2.isNotEmpty(arrayList)) {
                for (Object next : arrayList) {
                    if (((AppLaunchItem) next).foregroundCount > 0) {
                        shownItems.add(next);
                    }
                }
            }
            shownItems.sort(new v4.ForegroundLaunchComparator(6));
        }
        // The empty view is VISIBLE (0) for an empty result and GONE (8) otherwise.
        this.loadingView.setVisibility(View.GONE);
        View view = this.emptyView;
        if (!shownItems.isEmpty()) {
            emptyVisibility = 8;
        }
        view.setVisibility(emptyVisibility);
        // The adapter is emptied first, then the sorted list goes into a task the RecyclerView
        // posts 200 ms later.
        this.adapter.submitList(new ArrayList<>());
        this.appList.postDelayed(new rx_2(19, this, shownItems), 200);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Kept because onViewCreated finds every child view through it.
        this.rootView = layoutInflater.inflate(R.layout.fragment_recent_app_launch, viewGroup, false);
        return this.rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        ListAdapter adapter = this.adapter;
        // Rebinding every row on each start re-reads each package's stopped bit, so a row reflects
        // an app stopped while this screen was away.
        if (CollectionUtils2.isNotEmpty(adapter.getCurrentList())) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.rootView.findViewById(R.id.ll_stat_duration).setOnClickListener(new ActionClickListener(this, 27));
        TextView statDurationView = (TextView) this.rootView.findViewById(R.id.tv_stat_duration);
        TextView totalTimeView = (TextView) this.rootView.findViewById(R.id.tv_total_time);
        TextView foregroundTimeView = (TextView) this.rootView.findViewById(R.id.tv_fg_time);
        TextView backgroundTimeView = (TextView) this.rootView.findViewById(R.id.tv_bg_time);
        this.totalLaunchesView = this.rootView.findViewById(R.id.v_total_launches);
        this.foregroundLaunchesView = this.rootView.findViewById(R.id.v_fg_launches);
        this.backgroundLaunchesView = this.rootView.findViewById(R.id.v_bg_launches);
        this.totalLaunchesView.setOnClickListener(new k9_2(this, 23));
        this.foregroundLaunchesView.setOnClickListener(new ClickDispatcher(this, 3));
        this.backgroundLaunchesView.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 28));
        this.appList = (RecyclerView) this.rootView.findViewById(R.id.rv_apps);
        view.getContext();
        this.appList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        this.appList.setAdapter(this.adapter);
        // LaunchItemAnimator finishes adds at once, so new rows appear without an add animation.
        this.appList.setItemAnimator(new LaunchItemAnimator());
        this.loadingView = this.rootView.findViewById(R.id.v_loading);
        this.emptyView = this.rootView.findViewById(R.id.v_empty);
        FragmentActivity activity = getActivity();
        // Data arrives only through the view model; with any other host or presenter no observer
        // is attached here.
        if (activity instanceof PresenterActivity) {
            PresenterActivity presenterActivity = (PresenterActivity) activity;
            if (presenterActivity.presenterHolder.getPresenter() instanceof RecentAppLaunchViewModel) {
                RecentAppLaunchViewModel recentAppLaunchViewModel = (RecentAppLaunchViewModel) presenterActivity.presenterHolder.getPresenter();
                recentAppLaunchViewModel.getTabIndex().observe(getViewLifecycleOwner(), new MultiActionHandler(9, this, statDurationView));
                recentAppLaunchViewModel.getApps().observe(getViewLifecycleOwner(), new AppUsageObserver(this, totalTimeView, foregroundTimeView, backgroundTimeView));
            }
        }
    }
}
