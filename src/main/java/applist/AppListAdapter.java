/*
 * Binds one tab's apps to rows with an icon, name, info line and check box. setAppList stores the
 * full list and shows it; Filter narrows the shown list from that full list, and showApps rebuilds
 * the package-to-position map on each change. Selection is kept as package names, and row clicks
 * reach the host through config cast to Listener.
 */
package applist;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import cache.AppLastUsedTimeCache;
import cache.AppStorageSizeCache;

import common.selection.SelectableAdapter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import model.AppInfo;

import utils.FileSizeFormatter;

/**
 * One tab of the app manager: the apps with a check box each, and under the name what the tab
 * sorts by (orderType 0 name, 1 installation, 2 size, 3 last used).
 */
public final class AppListAdapter extends SelectableAdapter<AppListAdapter.AppViewHolder> {
    /** What the hosting screen tells the adapter. */
    public interface Config {
    }

    /** The hosting screen's side of the adapter. */
    public interface Listener extends Config {
        void onAppClicked(AppListAdapter adapter, int position, AppInfo app);
    }

    public final FragmentActivity activity;
    public final Config config;
    public final int orderType;
    /**
     * The full list, which filtering reads; apps below is the subset currently shown, and
     * getItemCount and binding use only apps.
     */
    public List<AppInfo> allApps = new ArrayList<>();
    public List<AppInfo> apps = new ArrayList<>();
    /**
     * Package name to index in apps, rebuilt by showApps; if a package appears twice, the later
     * index wins because put overwrites.
     */
    public final HashMap<String, Integer> positionByPackage = new HashMap<>();
    /**
     * Keyed by package rather than position, so a check survives filtering and reordering of the
     * shown list.
     */
    public final HashSet<String> selectedPackages = new HashSet<>();
    public SelectableAdapter.Listener clickListener;
    public SelectableAdapter.SelectionListener selectListener;
    public boolean loading;
    /**
     * When true, an app whose size is still unknown reads "need permission" instead of
     * "calculating".
     */
    public boolean showGrantPrompt;

    public AppListAdapter(FragmentActivity activity, Config config, int orderType) {
        this.activity = activity;
        this.config = config;
        this.orderType = orderType;
    }

    public final void setAppList(List<AppInfo> list) {
        // A null list becomes empty, so later size() and iteration calls never meet null.
        allApps = list == null ? new ArrayList<>() : list;
        showApps(allApps);
    }

    private void showApps(List<AppInfo> list) {
        apps = list;
        positionByPackage.clear();
        for (int i = 0; i < list.size(); i++) {
            positionByPackage.put(list.get(i).packageName, i);
        }
        notifyDataSetChanged();
    }

    @Override
    public final boolean isSelectable(int position) {
        // Bounds check against the shown list, not the full one.
        return position >= 0 && position < apps.size();
    }

    @Override
    public final int getItemCount() {
        return apps.size();
    }

    @Override
    public final AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_app_manager_app, parent, false));
    }

    @Override
    public final void onBindViewHolder(AppViewHolder holder, int position) {
        AppInfo app = apps.get(position);
        holder.nameText.setText(app.label != null ? app.label : app.packageName);
        holder.infoText.setText(infoOf(app));
        Glide.with(activity).load(app).into(holder.iconView);
        // The position is read when clicked, not when bound, so a row that has moved still reports
        // its current index; config must implement Listener or the cast fails on click.
        holder.itemView.setOnClickListener(v -> ((Listener) config).onAppClicked(this, holder.getAdapterPosition(), app));
        holder.checkBox.setChecked(selectedPackages.contains(app.packageName));
        holder.checkBox.setOnClickListener(v -> {
            // Toggles: remove returns false when the package was not checked, and only then is it
            // added; a checked app is unchecked, an unchecked one checked.
            if (!selectedPackages.remove(app.packageName)) {
                selectedPackages.add(app.packageName);
            }
            notifyItemSelectionChanged(holder.getAdapterPosition());
            if (selectListener != null) {
                selectListener.onSelectionChanged();
            }
        });
    }

    private String infoOf(AppInfo app) {
        // Tab 1 reads app.value as a millisecond time and shows its date.
        if (orderType == 1) {
            return DateUtils.formatDateTime(activity, app.value, DateUtils.FORMAT_SHOW_DATE);
        } else if (orderType == 3) {
            long lastUsed = AppLastUsedTimeCache.getInstance().getLastUsedTime(app.packageName);
            // A stored time of 0 or less counts as never recorded and shows "unknown".
            return lastUsed > 0 ? DateUtils.getRelativeTimeSpanString(lastUsed).toString() : activity.getString(R.string.unknown);
        }
        // Tab 0, tab 2 and any other order show the cached size; a negative size means it is not
        // known yet.
        long size = AppStorageSizeCache.getInstance().getSize(app.packageName);
        if (size >= 0) {
            return FileSizeFormatter.formatSize(1, size);
        }
        return activity.getString(showGrantPrompt ? R.string.need_permission : R.string.calculating);
    }

    /** Keeps the apps whose label or package contains the query; an empty query keeps all. */
    public static class Filter extends android.widget.Filter {
        public final AppListAdapter adapter;

        public Filter(AppListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected final FilterResults performFiltering(CharSequence query) {
            ArrayList<AppInfo> kept = new ArrayList<>();
            // A null query becomes empty, and an empty query keeps every app; matching is
            // case-insensitive, so "Maps" finds "org.foo.maps".
            String text = query == null ? "" : query.toString().toLowerCase();
            for (AppInfo app : adapter.allApps) {
                if (TextUtils.isEmpty(text) || app.packageName.toLowerCase().contains(text)
                        || (app.label != null && app.label.toLowerCase().contains(text))) {
                    kept.add(app);
                }
            }
            FilterResults results = new FilterResults();
            results.values = kept;
            results.count = kept.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected final void publishResults(CharSequence query, FilterResults results) {
            // Replaces only the shown list; allApps stays whole, so clearing the query brings
            // every app back.
            adapter.showApps((List<AppInfo>) results.values);
        }
    }

    /** The search box's filter of this adapter. */
    public final class SearchFilter extends Filter {
        public SearchFilter() {
            super(AppListAdapter.this);
        }
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameText;
        public final TextView infoText;
        public final CheckBox checkBox;

        public AppViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_app_icon);
            nameText = view.findViewById(R.id.tv_app_name);
            infoText = view.findViewById(R.id.tv_app_info);
            checkBox = view.findViewById(R.id.cb_select);
        }
    }
}
