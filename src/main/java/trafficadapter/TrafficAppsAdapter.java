/*
 * Shows one row per app with its icon, label and byte count. sort() reorders a copy of appUsages
 * from most to fewest bytes and stores the sort type. onBindViewHolder reads that same type to
 * pick which bytes to format, so the figures shown always match the order.
 */
package trafficadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fancyoptimizer.clean.security.battery.phonemaster.R;
import trafficmodel.UsageSummary;
import utils.FileSizeFormatter;

/** The apps of the traffic screen, most traffic first by the chosen sort type. */
public class TrafficAppsAdapter extends RecyclerView.Adapter<TrafficAppsAdapter.ViewHolder> {
    /** The host of the list. */
    public interface Listener {
    }

    public final Context context;
    public Listener listener;
    public List<UsageSummary.AppUsage> appUsages = new ArrayList<>();
    /** 0 Wi-Fi, 1 mobile, 2 both. */
    public int sortType = 0;

    public TrafficAppsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sorts a copy, so the list the caller assigned keeps its own order. Collections.sort is
     * stable, so apps with equal bytes keep their earlier order. Take A (Wi-Fi 5, mobile 1) and B
     * (Wi-Fi 2, mobile 9): type 0 gives A, B; type 1 gives B, A; type 2 gives B (11), then A (6).
     */
    public void sort(int sortType, boolean withAnimation) {
        this.sortType = sortType;
        List<UsageSummary.AppUsage> sorted = new ArrayList<>(appUsages);
        Collections.sort(sorted, (a, b) -> Long.compare(b.bytesOf(sortType), a.bytesOf(sortType)));
        appUsages = sorted;
        // The item-range change rebinds the rows in place with change animations, while the
        // data-set change refreshes them without animations.
        if (withAnimation) {
            notifyItemRangeChanged(0, sorted.size());
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return appUsages == null ? 0 : appUsages.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_network_traffic_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UsageSummary.AppUsage usage = appUsages.get(position);
        holder.nameText.setText(usage.label);
        holder.sizeText.setText(FileSizeFormatter.format(1, usage.bytesOf(sortType)));
        // getApplicationIcon throws for a package that is not installed. The icon is then cleared,
        // so a recycled row does not keep the previous app's icon.
        try {
            holder.iconView.setImageDrawable(context.getPackageManager().getApplicationIcon(usage.packageName));
        } catch (Exception e) {
            holder.iconView.setImageDrawable(null);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameText;
        public final TextView sizeText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_app_icon);
            nameText = itemView.findViewById(R.id.tv_app_name);
            sizeText = itemView.findViewById(R.id.tv_size);
        }
    }
}
