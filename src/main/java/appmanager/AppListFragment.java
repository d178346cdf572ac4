/*
 * Shows the host activity's app list in a RecyclerView, sorted by the mode and direction from the
 * fragment arguments and narrowed by any search query. onCreateView reads the arguments, builds
 * the adapter from the host's config and shows the loading view. loadAppsFromActivity copies the
 * host's list into updateAppList, which sorts it, gives it to the adapter and hides the loading
 * view. Between onAttach and onDetach the fragment is registered on the default EventBus and
 * redraws single rows when cached storage sizes or last used times change. onStart toggles the
 * grant-usage view from the host's isSizeLoading flag.
 */
package appmanager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import logging.Logger2;

import com.welvelix.common.ui.view.ThinkRecyclerView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import recycler.RecyclerViewConfigurator;

import app.callback.CallbackAdapter;
import app.callback.CallbackDispatcher;

import app.handlers.ClickDispatcher;

import common.selection.SelectableAdapter;

import cache.AppLastUsedTimeCache;
import cache.AppStorageSizeCache;

import model.AppInfo;

import app.actions.ViewTouchListener;

import applist.AppListAdapter;
import applist.AppListAdapter.Config;
import applist.AppListAdapter.Filter;

import host.AppListHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppListFragment extends Fragment {
    public static final Logger2 LOG = Logger2.forClass(AppListFragment.class);
    /**
     * Null until onCreateView runs inside an AppListHost activity; updateAppList checks for this.
     */
    public AppListAdapter adapter;
    /**
     * Holds the host's list as returned; updateAppList sorts a copy, so this keeps the host's
     * order.
     */
    public List<AppInfo> appList;
    public View grantUsageView;
    public View loadingView;
    /**
     * 0 sorts by name, 1 by AppInfo.value, 2 by storage size and 3 by last used time. Any other
     * value keeps the input order.
     */
    public int orderType = 0;
    /**
     * False by default, so without arguments every order is descending.
     */
    public boolean sortAscending = false;
    /**
     * When non-empty, reapplied to each new list in updateAppList.
     */
    public String searchQuery = null;
    public final CallbackDispatcher selectListener = new CallbackDispatcher(this, 25);
    public final CallbackAdapter clickListener = new CallbackAdapter(this, 21);

    /**
     * Sorts by AppInfo.value; equal values fall back to ascending label order whatever the
     * direction. Descending with values 5 and 3: the comparison gives 1, negated to -1, so 5 comes
     * first.
     */
    public static final class ByCachedValueComparator implements Comparator<AppInfo> {
        public final boolean ascending;

        public ByCachedValueComparator(boolean isAscending) {
            this.ascending = isAscending;
        }

        @Override
        public final int compare(AppInfo app1, AppInfo app2) {
            int nameComparison;
            long cached1 = app1.value;
            long cached2 = app2.value;
            if (cached1 == cached2) {
                nameComparison = app1.label.compareTo(app2.label);
            } else {
                if (cached1 > cached2) {
                    nameComparison = 1;
                } else {
                    nameComparison = -1;
                }
                // Only the value comparison is flipped, so ties stay in ascending label order.
                if (!this.ascending) {
                    nameComparison = -nameComparison;
                }
            }
            return nameComparison;
        }
    }

    /**
     * Looks up each app's size in AppStorageSizeCache by package name on every comparison, with
     * the same tie rule as ByCachedValueComparator.
     */
    public static final class BySizeComparator implements Comparator<AppInfo> {
        public final boolean ascending;

        public BySizeComparator(boolean isAscending) {
            this.ascending = isAscending;
        }

        @Override
        public final int compare(AppInfo app1, AppInfo app2) {
            int nameComparison;
            long size1 = AppStorageSizeCache.getInstance().getSize(app1.packageName);
            long size2 = AppStorageSizeCache.getInstance().getSize(app2.packageName);
            if (size1 == size2) {
                nameComparison = app1.label.compareTo(app2.label);
            } else {
                if (size1 > size2) {
                    nameComparison = 1;
                } else {
                    nameComparison = -1;
                }
                if (!this.ascending) {
                    nameComparison = -nameComparison;
                }
            }
            return nameComparison;
        }
    }

    /**
     * Same scheme as BySizeComparator, using times from AppLastUsedTimeCache.
     */
    public static final class ByLastUsedTimeComparator implements Comparator<AppInfo> {
        public final boolean ascending;

        public ByLastUsedTimeComparator(boolean isAscending) {
            this.ascending = isAscending;
        }

        @Override
        public final int compare(AppInfo app1, AppInfo app2) {
            int nameComparison;
            long last1 = AppLastUsedTimeCache.getInstance().getLastUsedTime(app1.packageName);
            long last2 = AppLastUsedTimeCache.getInstance().getLastUsedTime(app2.packageName);
            if (last1 == last2) {
                nameComparison = app1.label.compareTo(app2.label);
            } else {
                if (last1 > last2) {
                    nameComparison = 1;
                } else {
                    nameComparison = -1;
                }
                if (!this.ascending) {
                    nameComparison = -nameComparison;
                }
            }
            return nameComparison;
        }
    }

    /**
     * Negates the whole label comparison for descending order; labels "A" and "B" compare
     * negative, negated so "B" comes first.
     */
    public static final class ByNameComparator implements Comparator<AppInfo> {
        public final boolean ascending;

        public ByNameComparator(boolean isAscending) {
            this.ascending = isAscending;
        }

        @Override
        public final int compare(AppInfo app1, AppInfo app2) {
            int nameComparison = app1.label.compareTo(app2.label);
            if (!this.ascending) {
                return -nameComparison;
            }
            return nameComparison;
        }
    }

    /**
     * Sorts the given list in place, so callers pass a copy; an orderType outside 0 to 3 leaves
     * the order as given. The loading view is hidden even when the adapter is null.
     */
    public final void updateAppList(ArrayList<AppInfo> newAppList) {
        int type = this.orderType;
        if (type == 0) {
            Collections.sort(newAppList, new ByNameComparator(this.sortAscending));
        } else if (type == 1) {
            Collections.sort(newAppList, new ByCachedValueComparator(this.sortAscending));
        } else if (type == 2) {
            Collections.sort(newAppList, new BySizeComparator(this.sortAscending));
        } else if (type == 3) {
            Collections.sort(newAppList, new ByLastUsedTimeComparator(this.sortAscending));
        }
        AppListAdapter appListAdapter = this.adapter;
        if (appListAdapter != null) {
            appListAdapter.setAppList(newAppList);
            // Filters after setAppList so the query narrows the new list, not the old one.
            if (!TextUtils.isEmpty(this.searchQuery)) {
                new Filter(this.adapter).filter(this.searchQuery);
            }
            // Clears the loading flag before the full refresh so the redraw uses the finished
            // state.
            appListAdapter.loading = false;
            appListAdapter.notifyDataSetChanged();
        }
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless the activity implements AppListHost; a null host list becomes an empty
     * list so the loading view is still hidden.
     */
    public final void loadAppsFromActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppListHost) {
            AppListHost host = (AppListHost) activity;
            List<AppInfo> hostAppList = host.getAppList();
            this.appList = hostAppList;
            updateAppList(hostAppList == null ? new ArrayList<>() : new ArrayList<>(this.appList));
        }
    }

    /**
     * Needs onCreateView to have run, since grantUsageView and adapter are used without null
     * checks. The view is shown or hidden only for orders 2 and 3; other orders leave it as
     * onCreateView set it, GONE. The adapter always receives the flag.
     */
    public final void refreshGrantState() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppListHost) {
            AppListHost host = (AppListHost) activity;
            boolean needsGrant = host.isSizeLoading();
            int type = this.orderType;
            if (type == 2 || type == 3) {
                if (needsGrant) {
                    this.grantUsageView.setVisibility(View.VISIBLE);
                } else {
                    this.grantUsageView.setVisibility(View.GONE);
                }
            }
            this.adapter.showGrantPrompt = needsGrant;
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach; the @Subscribe handlers receive nothing without
        // it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the defaults stay: order 0, by name, descending.
        if (getArguments() != null) {
            this.orderType = getArguments().getInt("order_type");
            this.sortAscending = getArguments().getBoolean("is_sort_asc");
        }
        View view = inflater.inflate(R.layout.fragment_appmanager_app_list, container, false);
        if (getActivity() instanceof AppListHost) {
            ThinkRecyclerView appsList = (ThinkRecyclerView) view.findViewById(R.id.rv_apps_list);
            appsList.setHasFixedSize(true);
            getActivity();
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            appsList.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
            TextView emptyView = (TextView) view.findViewById(R.id.tv_empty_view);
            emptyView.setText(R.string.text_no_apps);
            AppListHost host = (AppListHost) getActivity();
            Config adapterConfig = host.getAdapterListener();
            FragmentActivity activity = getActivity();
            this.adapter = new AppListAdapter(activity, adapterConfig, this.orderType);
            if (!this.adapter.selectionMode) {
                this.adapter.selectionMode = true;
                SelectableAdapter.Listener listener = this.adapter.clickListener;
                if (listener != null) {
                    listener.onSelectionModeChanged();
                }
            }
            this.adapter.clickListener = this.clickListener;
            this.adapter.selectListener = this.selectListener;
            // Stays true until updateAppList delivers a list.
            this.adapter.loading = true;
            appsList.setEmptyViewAndAdapter(emptyView, this.adapter);
            appsList.setAdapter(this.adapter);
            RecyclerViewConfigurator.configure(appsList, true, null);
        }
        // Found outside the host check, so it is shown even when no adapter was built, until
        // updateAppList hides it.
        this.loadingView = view.findViewById(R.id.ll_loading);
        this.loadingView.setVisibility(View.VISIBLE);
        View findViewById = view.findViewById(R.id.v_grant_usage);
        this.grantUsageView = findViewById;
        findViewById.setVisibility(View.GONE);
        this.grantUsageView.setOnTouchListener(new ViewTouchListener(1));
        ((Button) view.findViewById(R.id.btn_allow)).setOnClickListener(new ClickDispatcher(this, 18));
        return view;
    }

    @Override
    public final void onDetach() {
        // Unregisters before clearing the adapter's list so no change event reaches an adapter
        // with no list.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        AppListAdapter appListAdapter = this.adapter;
        if (appListAdapter != null) {
            appListAdapter.setAppList(null);
        }
        super.onDetach();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppStorageSizeCache.ChangedEvent event) {
        LOG.debug("AppStorageSizeCache AppSize Changed ");
        AppListAdapter appListAdapter = this.adapter;
        String packageName = event.packageName;
        // A package with no row gives -1 and is skipped, so only apps present in the adapter are
        // redrawn; the "app_size" payload is passed on to the adapter's bind for that row.
        Integer num = appListAdapter.positionByPackage.get(packageName);
        int position = -1;
        if (num != null) {
            position = num;
        }
        if (position >= 0) {
            this.adapter.notifyItemChanged(position, "app_size");
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppLastUsedTimeCache.ChangedEvent event) {
        String packageName = event.packageName;
        LOG.debug("AppLastUsedTimeCacheChanged, pkg: " + packageName + ", lastUsedTime: " + event.lastUsedTime);
        AppListAdapter appListAdapter = this.adapter;
        // Same lookup as the size handler, with the "last_used_time" payload.
        Integer num = appListAdapter.positionByPackage.get(packageName);
        int position = -1;
        if (num != null) {
            position = num;
        }
        if (position >= 0) {
            this.adapter.notifyItemChanged(position, "last_used_time");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Rechecks the host's flag every time the fragment starts, so the view follows any change
        // made while it was stopped.
        refreshGrantState();
    }
}
