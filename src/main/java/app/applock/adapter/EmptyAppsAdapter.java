/*
 * Plain RecyclerView adapter that inflates the app-lock item row and wires row taps to the
 * holder's click handler. The holder keeps only the row's mask and divider views. getItemCount
 * always returns DEFAULT_POS, which is 0, so RecyclerView shows no rows from this adapter and
 * never asks it to bind one.
 */
package app.applock.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;
import viewutil.ViewInflater;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class EmptyAppsAdapter extends RecyclerView.Adapter {
    /**
     * Returned as the item count, which keeps the list empty.
     */
    public static final int DEFAULT_POS = 0;

    static {
        Logger2.create(EmptyAppsAdapter.class);
    }

    public final class PlaceholderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View mask;
        public final View divider;

        /**
         * The icon, name and select views are looked up, but only mask and divider are kept as
         * fields.
         */
        public PlaceholderViewHolder(View view) {
            super(view);
            ImageView imageView = view.findViewById(R.id.iv_icon);
            TextView textView = view.findViewById(R.id.tv_name);
            ImageView placeholder = view.findViewById(R.id.iv_select);
            divider = view.findViewById(R.id.v_divider);
            mask = view.findViewById(R.id.v_mask);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            int bindingAdapterPosition = getAdapterPosition();
            EmptyAppsAdapter adapter = EmptyAppsAdapter.this;
            adapter.getClass();
            if (bindingAdapterPosition >= 0) {
                throw null;
            }
            throw null;
        }
    }

    @Override
    public final int getItemCount() {
        // With zero rows RecyclerView creates no holders, so the bind method is not called in
        // normal use.
        return DEFAULT_POS;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) holder;
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PlaceholderViewHolder(ViewInflater.inflate(viewGroup, R.layout.list_item_applock_item, viewGroup, false));
    }
}
