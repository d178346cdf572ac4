/*
 * Flattens the ThreatGroup sections into one rows list, putting each non-empty group before its
 * items, and binds every row to the same holder built in code. Group rows show only an icon and a
 * title; threat rows add details, and risk threats also get an action button whose label and
 * listener call follow one shared choice. setGroups stores the groups and rebuilds the rows
 * without notifying the adapter, so a list already on screen needs its own refresh.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.model.ThreatData;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The antivirus result list: each visible group as a header row followed by its threats. A risk
 * row has one action button: uninstall for an app, delete for a file, else the fix of its risk type.
 */
public final class ThreatListAdapter extends RecyclerView.Adapter<ThreatListAdapter.RowHolder> {
    public interface Listener {
        void onClickCrl(RiskThreatData item);

        void onClickHelp(RiskThreatData item);

        void onClickThreatDelete(RiskThreatData item);

        void onClickThreatUninstall(RiskThreatData item);
    }

    public final Context context;
    public Listener listener;
    public List<ThreatGroup> groups;
    public List<ThreatGroup> visibleGroups = new ArrayList<>();
    /**
     * Headers and threats mixed in display order; an index into this list is the adapter position.
     */
    private final List<Object> rows = new ArrayList<>();

    public ThreatListAdapter(Context context) {
        this.context = context;
    }

    public final void setGroups(List<ThreatGroup> groups) {
        this.groups = groups;
        updateGroups(groups);
    }

    /** Lays out the given groups as rows, skipping empty ones. */
    public final void updateGroups(List<ThreatGroup> shown) {
        // Cleared first, so a null argument leaves no rows rather than the previous ones.
        rows.clear();
        if (shown == null) {
            return;
        }
        for (ThreatGroup group : shown) {
            // A group with a null or empty item list is dropped along with its header, so groups
            // of 0 and 2 items give 3 rows.
            if (group.getItemCount() == 0) {
                continue;
            }
            rows.add(group);
            rows.addAll(group.getItems());
        }
    }

    @Override
    public final int getItemCount() {
        return rows.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns 0 for a group header and 1 for a threat; both types share one holder, and
        // binding hides what a header lacks.
        return rows.get(position) instanceof ThreatGroup ? 0 : 1;
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(new LinearLayout(parent.getContext()));
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof ThreatGroup) {
            ThreatGroup group = (ThreatGroup) row;
            holder.icon.setImageResource(group.iconResId);
            holder.title.setText(group.title);
            // Holders are reused across types, so a header must hide the details and button that a
            // threat row left visible.
            holder.details.setVisibility(View.GONE);
            holder.action.setVisibility(View.GONE);
            return;
        }
        ThreatData threat = (ThreatData) row;
        holder.icon.setImageResource(threat.iconResId);
        holder.title.setText(threat.title);
        holder.details.setVisibility(View.VISIBLE);
        holder.details.setText(threat.details);
        if (!(threat instanceof RiskThreatData)) {
            holder.action.setVisibility(View.GONE);
            return;
        }
        RiskThreatData risk = (RiskThreatData) threat;
        holder.action.setVisibility(View.VISIBLE);
        // A package name wins over a target, so a risk with both counts as an app. With neither,
        // the label follows type: 0 gives enable, 1 gives clear, and any other value gives
        // settings.
        boolean isApp = risk.packageName != null;
        boolean isFile = !isApp && risk.target != null;
        holder.action.setText(isApp ? R.string.uninstall : isFile ? R.string.delete
                : risk.type == 0 ? R.string.enable : risk.type == 1 ? R.string.clear : R.string.settings);
        holder.action.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            // The listener is read at tap time and may be null; every risk that is neither an app
            // nor a file goes to onClickHelp, whatever its type.
            if (isApp) {
                listener.onClickThreatUninstall(risk);
            } else if (isFile) {
                listener.onClickThreatDelete(risk);
            } else {
                listener.onClickHelp(risk);
            }
        });
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView details;
        public final Button action;

        public RowHolder(LinearLayout row) {
            super(row);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            icon = new ImageView(row.getContext());
            title = new TextView(row.getContext());
            details = new TextView(row.getContext());
            action = new Button(row.getContext());
            row.addView(icon);
            row.addView(title);
            row.addView(details);
            row.addView(action);
        }
    }
}
