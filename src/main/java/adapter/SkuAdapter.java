/*
 * Lists the products as plain TextView rows built in code, each showing its priceText, and
 * highlights the row whose position equals skuSelection.index. A tap replaces skuSelection with
 * the tapped position and redraws every row, so the old highlight clears. It then reports the
 * adapter, the position and the product to the listener.
 */
package adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import billing.Sku;
import billing.SkuSelection;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The products of the demo upgrade screen, one row each; the selected one is highlighted and a
 * tap selects another.
 */
public final class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.SkuViewHolder> {

    public interface OnSkuClickListener {
        void onSkuClick(SkuAdapter adapter, int position, Sku sku);
    }

    public final Context context;
    public final OnSkuClickListener listener;
    public List<Sku> skuList;
    public SkuSelection skuSelection;

    public SkuAdapter(Context context, OnSkuClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so the adapter can be attached before the products arrive.
        return skuList == null ? 0 : skuList.size();
    }

    @Override
    public long getItemId(int position) {
        return skuList.get(position).id.hashCode();
    }

    @Override
    public SkuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 16 dp in pixels: 32 px at density 2.0, 24 px at density 1.5.
        int pad = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SkuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SkuViewHolder holder, int position) {
        final Sku sku = skuList.get(position);
        holder.textView.setText(sku.priceText);
        // With no selection yet, every row gets the plain background.
        boolean selected = skuSelection != null && skuSelection.index == position;
        holder.textView.setBackgroundResource(selected ? R.drawable.th_sku_selected_bg : R.drawable.th_sku_bg);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time rather than the bound one, because rows can move
            // after binding; NO_POSITION means the holder is not placed, and the tap is dropped.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            skuSelection = new SkuSelection(index);
            // Every row is refreshed because the position of the previously highlighted row is not
            // kept.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onSkuClick(SkuAdapter.this, index, skuList.get(index));
            }
        });
    }

    public static final class SkuViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public SkuViewHolder(TextView view) {
            super(view);
            this.textView = view;
        }
    }
}
