/*
 * Binds a list of SpecialAccessItem rows to a RecyclerView, each showing an icon and a title, and
 * passes a tapped row's id to the ItemClickListener given at construction.
 */
package permissionadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import fancyoptimizer.clean.security.battery.phonemaster.R;
import permissionmodel.SpecialAccessItem;

/**
 * The special access rows; a click hands the row's id to the listener.
 */
public final class SpecialAccessAdapter extends RecyclerView.Adapter<SpecialAccessAdapter.ViewHolder> {
    public interface ItemClickListener {
        void handleClick(int id);
    }

    public final Context context;
    public final List<SpecialAccessItem> items;
    public final ItemClickListener listener;

    public SpecialAccessAdapter(Context context, List<SpecialAccessItem> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, using parent only for layout
        // params without attaching.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_permission_special_access, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SpecialAccessItem item = items.get(position);
        holder.iconView.setImageResource(item.iconResId);
        holder.titleView.setText(item.title);
        // The lambda captures the item of this bind, so a recycled row reports the id of the item
        // it now shows.
        holder.itemView.setOnClickListener(v -> listener.handleClick(item.id));
    }

    @Override
    public int getItemCount() {
        // items must not be null; the list is used as given, so its owner must notify the adapter
        // after changing it.
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }
}
