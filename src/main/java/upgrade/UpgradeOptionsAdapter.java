/*
 * Binds each product to a row with its billing period, price text and discount badge, and keeps
 * one selected index that decides which row shows as selected. A tap stores the row's current
 * position and redraws every row so only that one stays selected. It then passes that position and
 * its product to the listener.
 */
package upgrade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import billing.PriceInfo;
import billing.ProductItem;
import billing.SkuSelection;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import pricing.PriceTextHelper;

/**
 * The upgrade screen's options: each product with its period, price and discount; tapping one
 * selects it.
 */
public final class UpgradeOptionsAdapter extends RecyclerView.Adapter<UpgradeOptionsAdapter.OptionHolder> {
    public final Context context;
    public final Listener listener;
    public List<ProductItem> productItems;
    public SkuSelection initialSelection;
    /**
     * -1 matches no position, so no row shows as selected before the first tap.
     */
    public int selectedIndex = -1;

    public interface Listener {
        void onOptionSelected(int position, ProductItem item);
    }

    public UpgradeOptionsAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Derived from the product id, so a row's id follows its product rather than its position.
        return productItems.get(position).productId.hashCode();
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_upgrade_option_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        ProductItem item = productItems.get(position);
        holder.period.setText(PriceTextHelper.periodText(context, item.getBillingPeriod()));
        PriceInfo priceInfo = item.getPriceInfo();
        holder.price.setText(priceInfo == null ? "" : PriceTextHelper.formatPrice(context, item.getBillingPeriod(), priceInfo.priceText));
        holder.discount.setVisibility(item.hasDiscount() ? View.VISIBLE : View.GONE);
        // The rate is a fraction, cast down to a whole percent: 0.25 shows "-25%" and 0.339 shows
        // "-33%". The text is set even when the badge is hidden.
        holder.discount.setText(String.format("-%d%%", (int) (item.discountRate * 100)));
        holder.itemView.setSelected(position == selectedIndex);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because the bound position can be stale after items
            // move. NO_POSITION means the row is no longer in the adapter, so the tap is ignored.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            selectedIndex = index;
            // A full refresh is needed so the row that was selected before loses its selected
            // state.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onOptionSelected(index, productItems.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return productItems == null ? 0 : productItems.size();
    }

    static final class OptionHolder extends RecyclerView.ViewHolder {
        final TextView period;
        final TextView price;
        final TextView discount;

        OptionHolder(View view) {
            super(view);
            period = view.findViewById(R.id.tv_period);
            price = view.findViewById(R.id.tv_price);
            discount = view.findViewById(R.id.tv_discount);
        }
    }
}
