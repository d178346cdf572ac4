/*
 * Shows apps in a grid and tracks which of them are picked, in a set of AppInfo objects. Binding
 * reads that set to choose between the checked icon and the gray check icon. A tap on a cell, when
 * a listener is set, asks the base class to report a selection change at that position.
 * isSelectable flips the app's membership in the set. A bind whose payloads include
 * SELECTION_PAYLOAD repaints only the check icon, while any other bind also reloads the icon and
 * label. selectedApps has no initializer here, so it must be assigned before any bind or toggle.
 */
package app.applock.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.AppInfo;

import common.image.ImageLoader;
import common.selection.SelectableAdapter;
import viewutil.ViewInflater;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class AppGridAdapter extends SelectableAdapter<RecyclerView.ViewHolder> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * May stay null; getItemCount then reports zero rows rather than failing.
     */
    public List<AppInfo> apps;
    public Activity activity;
    /**
     * Raw set of AppInfo; HashSet matches members by equals and hashCode, so lookups need an equal
     * AppInfo, not just the same package.
     */
    public HashSet selectedApps;
    /**
     * Only checked for null before a click is handled; the interface declares no methods.
     */
    public GridSelectionListener listener;

    public final class AppGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;
        public final ImageView checkIcon;
        public final TextView name;

        public AppGridViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            checkIcon = view.findViewById(R.id.iv_check);
            name = view.findViewById(R.id.tv_name);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // getAdapterPosition is negative (NO_POSITION) when the holder is unbound or a layout
            // update is pending, and such taps fall through to the else branch.
            int bindingAdapterPosition = getAdapterPosition();
            AppGridAdapter adapter = AppGridAdapter.this;
            if (bindingAdapterPosition >= 0) {
                // The upper bound guards against a stale position after the list shrank.
                if (bindingAdapterPosition < adapter.getItemCount() && adapter.listener != null) {
                    adapter.apps.get(bindingAdapterPosition);
                    adapter.notifyItemSelectionChanged(bindingAdapterPosition);
                }
            } else {
                adapter.getClass();
            }
        }
    }

    public interface GridSelectionListener {
    }

    @Override
    public final boolean isSelectable(int position) {
        if (position < 0 || position >= getItemCount()) {
            return false;
        }
        AppInfo appInfo = this.apps.get(position);
        if (this.selectedApps.contains(appInfo)) {
            this.selectedApps.remove(appInfo);
        } else {
            this.selectedApps.add(appInfo);
        }
        return true;
    }

    @Override
    public final int getItemCount() {
        if (this.apps == null) {
            return 0;
        }
        return this.apps.size();
    }

    @Override
    public final long getItemId(int position) {
        // Id comes from the package name's hash, and Objects.hashCode gives 0 for a null name. Two
        // packages whose names hash alike would share an id.
        return Objects.hashCode(this.apps.get(position).packageName);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> list) {
        AppGridViewHolder appGridViewHolder = (AppGridViewHolder) holder;
        // An empty payload list, or one without SELECTION_PAYLOAD, falls back to the full bind
        // below.
        if (!list.contains(SelectableAdapter.SELECTION_PAYLOAD)) {
            onBindViewHolder(appGridViewHolder, position);
            return;
        }
        AppInfo item = this.apps.get(position);
        // Must pick the same icons as the full bind so both paths show the same state.
        if (this.selectedApps.contains(item)) {
            appGridViewHolder.checkIcon.setImageResource(R.drawable.ic_vector_checked_primary_circle);
        } else {
            appGridViewHolder.checkIcon.setImageResource(R.drawable.ic_vector_gray_check);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = ViewInflater.inflate(viewGroup, R.layout.grid_item_applock_app, viewGroup, false);
        AppGridViewHolder appGridViewHolder = new AppGridViewHolder(inflate);
        return appGridViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppGridViewHolder appGridViewHolder = (AppGridViewHolder) holder;
        AppInfo item = this.apps.get(position);
        // ImageLoader takes the AppInfo itself as the image source.
        ImageLoader.with(this.activity).load(item).into(appGridViewHolder.icon);
        if (this.selectedApps.contains(item)) {
            appGridViewHolder.checkIcon.setImageResource(R.drawable.ic_vector_checked_primary_circle);
        } else {
            appGridViewHolder.checkIcon.setImageResource(R.drawable.ic_vector_gray_check);
        }
        // loadLabel fills item.label, which is read on the next line, so it has to run first.
        item.loadLabel(this.activity);
        String label = item.label;
        appGridViewHolder.name.setText(label);
    }
}
