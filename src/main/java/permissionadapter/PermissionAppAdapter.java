/*
 * Shows the permission manager's app rows in a RecyclerView and narrows them by name. It keeps two
 * lists: allItems, the full list handed in, and items, the rows on screen. FilterHelper switches
 * items between allItems and a new list of matches, refreshes the view and reports the match count
 * to actionCallback. Each bound row shows the icon through Glide, the title and, when it is above
 * zero, the count of sensitive permissions.
 */
package permissionadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.actions.ClickActionListener;
import app.callback.DispatchCallback;
import app.callback.MultiActionCallback;
import app.model.permission.BasePackageItem;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The permission manager's apps, each with its count of sensitive permissions; a click opens the
 * app's permissions through dispatchCallback's fragment.
 */
public final class PermissionAppAdapter extends RecyclerView.Adapter<PermissionAppAdapter.ViewHolder> {
    /**
     * Holds the list passed to the constructor by reference; filtering never changes it.
     */
    public final List<BasePackageItem> allItems;
    /**
     * Either allItems itself or a new list of matches; every bind call reads from it.
     */
    public List<BasePackageItem> items;
    /**
     * Must be set before filter runs, because filter calls it without a null check.
     */
    public MultiActionCallback actionCallback;
    public DispatchCallback dispatchCallback;
    public final FilterHelper filterHelper = new FilterHelper();

    public PermissionAppAdapter(List<BasePackageItem> items) {
        this.allItems = items;
        this.items = items;
    }

    /** Narrows the list to the apps whose name holds the text; null or empty shows them all. */
    public final class FilterHelper {
        public void filter(String text) {
            if (text == null || text.isEmpty()) {
                items = allItems;
            } else {
                // Both sides are lowercased with the default locale, so for example "ca" matches
                // "Camera" and "Calculator".
                String query = text.toLowerCase(Locale.getDefault());
                ArrayList<BasePackageItem> found = new ArrayList<>();
                for (BasePackageItem item : allItems) {
                    if (item.title.toLowerCase(Locale.getDefault()).contains(query)) {
                        found.add(item);
                    }
                }
                items = found;
            }
            // Refreshes the whole list because the set of shown rows can change anywhere.
            notifyDataSetChanged();
            actionCallback.onFilterResult(items.size());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_permission_manager_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BasePackageItem item = items.get(position);
        Glide.with(holder.iconView).load(item).into(holder.iconView);
        holder.titleView.setText(item.title);
        // A count of 0 hides the comment line, so a recycled row does not keep an old count.
        if (item.sortOrder > 0) {
            holder.commentView.setText(holder.itemView.getResources().getQuantityString(R.plurals.comment_sensitive_permission_count, item.sortOrder, item.sortOrder));
            holder.commentView.setVisibility(View.VISIBLE);
        } else {
            holder.commentView.setVisibility(View.GONE);
        }
        // Kind 5 is ClickActionListener's default: open the permissions of the app.
        holder.itemView.setOnClickListener(new ClickActionListener(5, this, item));
    }

    @Override
    public int getItemCount() {
        // A null items list shows as an empty list.
        return items == null ? 0 : items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView commentView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            commentView = itemView.findViewById(R.id.tv_comment);
        }
    }
}
