/*
 * Shows one row per CleanerItem: its type's name, its total size as short text, and a clean
 * button. The adapter reads the items list and the typeNames table at bind time. Both the row and
 * its button get a DispatchClickListener built with the holder and the same code 1, so either tap
 * takes the same path.
 */
package whatsappadapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cleanermodel.CleanerItem;

import fancy.lib.videocompress.ui.activity.DispatchClickListener;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The messenger cleaner's list: each kind of file found, its size, and a clean button; the row
 * and its button open the kind's files.
 */
public final class CleanerItemAdapter extends RecyclerView.Adapter<CleanerItemAdapter.ItemViewHolder> {
    /** Told of the row the user chose. */
    public interface Listener {
    }

    /**
     * String resource ids indexed by a result's type; a type at or beyond the array's length makes
     * binding throw.
     */
    public final int[] typeNames;
    /**
     * Replacing this list does not refresh the view; the caller must notify the adapter itself.
     */
    public List<CleanerItem> items = new ArrayList<>();
    public Listener listener;

    public CleanerItemAdapter(int[] typeNames) {
        this.typeNames = typeNames;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final CleanerItemAdapter outer = CleanerItemAdapter.this;
        public final TextView titleView;
        public final TextView sizeView;
        public final View cleanButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            sizeView = itemView.findViewById(R.id.tv_size);
            cleanButton = itemView.findViewById(R.id.btn_clean);
            // Built with the same arguments as the row's listener below, so the button acts like a
            // tap on the row.
            cleanButton.setOnClickListener(new DispatchClickListener(this, 1));
            itemView.setOnClickListener(new DispatchClickListener(this, 1));
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the row gets its layout params, but not attached, since
        // RecyclerView adds the row itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_melmerel_scan_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CleanerItem item = items.get(position);
        holder.titleView.setText(typeNames[item.result.type]);
        holder.sizeView.setText(Formatter.formatShortFileSize(holder.itemView.getContext(), item.result.totalSize));
        // A kind with no files found keeps its row but cannot be cleaned from the button.
        holder.cleanButton.setEnabled(!item.result.files.isEmpty());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
