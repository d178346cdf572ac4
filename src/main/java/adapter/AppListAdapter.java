/*
 * Shows the notification cleaner's apps in a RecyclerView with icon, label and switch. apps holds
 * the full list and filteredApps what is on screen; the filter rebuilds filteredApps from apps,
 * then the whole list rebinds. While enabled is false, rows and switches are drawn disabled and
 * taps are not passed on.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.telsara.info.TelsaRaInfo;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The notification cleaner's app list: each app with a switch telling whether its notifications
 * are cleaned. The filter narrows the list to the apps whose label holds the search text.
 */
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    public interface Listener {
        void onAppClicked(AppListAdapter adapter, TelsaRaInfo info, int position);
    }

    public final Activity activity;
    /**
     * This is the list the filter searches; setting it alone changes nothing on screen until the
     * filter runs or filteredApps is set.
     */
    public List<TelsaRaInfo> apps = new ArrayList<>();
    public List<TelsaRaInfo> filteredApps = new ArrayList<>();
    public boolean enabled;
    public Listener listener;

    public final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<TelsaRaInfo> result = new ArrayList<>();
            // Null or blank search text becomes empty, which keeps every app. Matching is a
            // case-insensitive substring of appName, so "map" matches "Street Maps". Apps with no
            // name show only for empty text.
            String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
            for (TelsaRaInfo info : apps) {
                if (text.isEmpty() || (info.appName != null && info.appName.toLowerCase(Locale.ROOT).contains(text))) {
                    result.add(info);
                }
            }
            FilterResults results = new FilterResults();
            results.values = result;
            results.count = result.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list as a whole once the background filtering has finished.
            filteredApps = (List<TelsaRaInfo>) results.values;
            notifyDataSetChanged();
        }
    };

    public AppListAdapter(Activity activity) {
        this.activity = activity;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final CompoundButton switchView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_app_icon);
            nameView = itemView.findViewById(R.id.tv_app_name);
            switchView = itemView.findViewById(R.id.sw_intercept);
            itemView.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                // The position is checked against NO_POSITION because a row can be tapped while it
                // is being removed or rebound.
                if (enabled && listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onAppClicked(AppListAdapter.this, filteredApps.get(position), position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification_clean_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TelsaRaInfo info = filteredApps.get(position);
        holder.nameView.setText(info.appName);
        // Only interceptType 1 turns the switch on; any other value shows it off.
        holder.switchView.setChecked(info.interceptType == 1);
        holder.switchView.setEnabled(enabled);
        holder.itemView.setEnabled(enabled);
        // An app missing from the package manager has no icon; the view is cleared so a recycled
        // row does not keep another app's icon.
        try {
            holder.iconView.setImageDrawable(activity.getPackageManager().getApplicationIcon(info.packageName));
        } catch (Exception e) {
            holder.iconView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null filteredApps counts as empty.
        return filteredApps == null ? 0 : filteredApps.size();
    }
}
