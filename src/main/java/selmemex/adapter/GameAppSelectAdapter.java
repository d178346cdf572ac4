/*
 * Shows game apps in a selectable grid, drawing a checked or gray icon depending on whether each
 * app is in selectedApps. A row click calls the base class's notifyItemSelectionChanged. That does
 * nothing unless the base selectionMode flag is on; otherwise it calls isSelectable, which here
 * toggles the app's membership in selectedApps and returns true for in-range rows. The base class
 * then rebinds the row with its selection payload and notifies its selection listener. Swipe
 * dismissal from the drag callback is ignored.
 */
package selmemex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import common.selection.SelectableAdapter;

import fancy.lib.gameassistant.model.GameApp;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.HashSet;
import java.util.List;

import touch.ItemDragCallback;

public final class GameAppSelectAdapter extends SelectableAdapter implements ItemDragCallback.DragListener {

    public static final int VIEW_TYPE;

    public Activity activity;
    public List<GameApp> gameApps;
    /**
     * Must be non-null before binding or clicking. Membership uses GameApp's equals and hashCode,
     * and decides which check icon a row shows.
     */
    public HashSet<GameApp> selectedApps;
    /**
     * Only checked for null: clicks are ignored while it is unset, and none of its methods are
     * called.
     */
    public GameSelectionListener listener;

    static {
        VIEW_TYPE = 0;
    }

    @Override
    public final void onItemDismissed(int position) {
    }

    public interface GameSelectionListener {
    }

    public final class GameAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final ImageView checkView;
        public final TextView nameView;

        public GameAppViewHolder(View layout) {
            super(layout);

            iconView = layout.findViewById(R.id.iv_icon);
            checkView = layout.findViewById(R.id.iv_check);
            nameView = layout.findViewById(R.id.tv_name);
            layout.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            int position = getBindingAdapterPosition();
            // Skips positions that are out of date or -1 while a layout is pending.
            if (position >= 0 && position < getItemCount()) {
                if (listener != null) {
                    GameApp gameApp = gameApps.get(position);
                    // In selection mode this toggles selectedApps through isSelectable and rebinds
                    // the row; outside selection mode nothing changes.
                    notifyItemSelectionChanged(position);
                }
            }
        }
    }

    @Override
    public final boolean isSelectable(int position) {
        // Out-of-range positions return false and leave the set untouched, so the base class
        // neither rebinds nor notifies.
        if (position < 0 || position >= getItemCount()) {
            return false;
        }

        GameApp gameApp = gameApps.get(position);
        boolean containsResult = selectedApps.contains(gameApp);
        // Toggles membership. For example, clicking an app that is not in the set adds it, and the
        // rebind that follows shows the checked icon.
        if (containsResult) {
            selectedApps.remove(gameApp);
        } else {
            selectedApps.add(gameApp);
        }

        return true;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = R.layout.grid_item_applock_app;
        View layout = inflater.inflate(layoutId, parent, false);
        GameAppSelectAdapter.GameAppViewHolder viewHolder = new GameAppViewHolder(layout);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameAppViewHolder gameAppViewHolder = (GameAppViewHolder) holder;
        GameApp gameApp = gameApps.get(position);

        Activity context = activity;
        Glide.with(context).load(gameApp).into(gameAppViewHolder.iconView);

        // The icon is read from the set at bind time, so the rebind after a toggle shows the new
        // state.
        boolean containsResult = selectedApps.contains(gameApp);
        if (containsResult) {
            ImageView checkView = gameAppViewHolder.checkView;
            checkView.setImageResource(R.drawable.ic_vector_checked_primary_circle);
        } else {
            ImageView checkView = gameAppViewHolder.checkView;
            checkView.setImageResource(R.drawable.ic_vector_gray_check);
        }

        TextView nameView = gameAppViewHolder.nameView;
        String label = gameApp.getAppLabel(context);
        nameView.setText(label);
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from GameApp.hashCode, so equal hashes give equal ids.
        return (long) gameApps.get(position).hashCode();
    }

    @Override
    public final int getItemCount() {
        // A null list gives zero rows.
        return (null == gameApps) ? 0 : gameApps.size();
    }
}
