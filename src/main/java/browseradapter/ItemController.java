/*
 * Fills a RecyclerView with DownloadEntry rows. Each row shows a name, a status text and a
 * progress bar, drawn from the download's state and byte counts. Each row tap is wired to an
 * ActionClickListener that carries ACTION_ITEM and the row's DownloadItem. handleItem then finds
 * that download's current position and passes the entry and its index to the Listener.
 * ItemDiffCallback compares two entry lists. It matches rows by download id and compares their
 * contents with DownloadEntry.equals.
 */
package browseradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.ActionClickListener;
import browsermodel.DownloadEntry;
import browsermodel.DownloadItem;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import utils.FileSizeFormatter;

/**
 * The downloads list: each row shows the file's name, its size or progress, and a bar while it
 * downloads. A tap goes to the listener with the row's entry.
 */
public final class ItemController extends RecyclerView.Adapter<ItemController.ViewHolder> {
    /** The action type ActionClickListener passes on to handleItem. */
    public static final int ACTION_ITEM = 3;

    /**
     * setItems keeps this non-null by putting an empty list in place of null.
     */
    public List<DownloadEntry> items = new ArrayList<>();
    public Listener listener;

    /**
     * Stores the given list itself, not a copy, and does not notify the view. The caller refreshes
     * it, for example with ItemDiffCallback.
     */
    public void setItems(List<DownloadEntry> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    /** A tap on the row of this download. */
    public void handleItem(DownloadItem item) {
        // Searches in order using DownloadItem.equals, which compares download ids. The reported
        // index is therefore where that download sits now, even if rows moved after binding. With
        // no match, nothing happens.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).downloadItem.equals(item)) {
                if (listener != null) {
                    listener.onItemClicked(items.get(i), i);
                }
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_browser_download, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DownloadEntry entry = items.get(position);
        DownloadItem item = entry.downloadItem;
        holder.nameView.setText(item.file.getName());
        int progress = entry.getProgress();
        // Any state other than complete or failed, such as pending or paused, counts as still
        // running.
        boolean running = item.state != DownloadItem.STATE_COMPLETE && item.state != DownloadItem.STATE_FAIL;
        if (item.state == DownloadItem.STATE_FAIL) {
            holder.statusView.setText(R.string.download_failed);
        } else if (running && progress >= 0) {
            holder.statusView.setText(FileSizeFormatter.formatSize(1, entry.downloadedBytes) + " / " + FileSizeFormatter.formatSize(1, entry.totalBytes));
        } else {
            // A finished download shows the file's length on disk. Any other case shows the bytes
            // downloaded so far.
            holder.statusView.setText(FileSizeFormatter.formatSize(1, item.state == DownloadItem.STATE_COMPLETE ? item.file.length() : entry.downloadedBytes));
        }
        holder.progressBar.setVisibility(running ? View.VISIBLE : View.GONE);
        // An unknown size (-1) makes the bar indeterminate, and the next line clamps that -1 to 0
        // so the bar's value is never negative.
        holder.progressBar.setIndeterminate(progress < 0);
        holder.progressBar.setProgress(Math.max(progress, 0));
        // A new listener on each bind, so the tap carries this row's item rather than a recycled
        // one.
        holder.itemView.setOnClickListener(new ActionClickListener(ACTION_ITEM, this, item));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView statusView;
        public final ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            statusView = itemView.findViewById(R.id.tv_status);
            progressBar = itemView.findViewById(R.id.pb_download);
        }
    }

    public interface Listener {
        void onItemClicked(DownloadEntry item, int position);
    }

    /** Rows are the same download when their items are; the same content when nothing changed. */
    public static final class ItemDiffCallback extends DiffUtil.Callback {
        private final List<DownloadEntry> oldItems;
        private final List<DownloadEntry> newItems;

        public ItemDiffCallback(List<DownloadEntry> oldItems, List<DownloadEntry> newItems) {
            this.oldItems = oldItems == null ? new ArrayList<>() : oldItems;
            this.newItems = newItems == null ? new ArrayList<>() : newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldPosition, int newPosition) {
            // The same download id means the same row, so a download that changed position is
            // animated as a move rather than a removal plus an insert.
            return oldItems.get(oldPosition).downloadItem.equals(newItems.get(newPosition).downloadItem);
        }

        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) {
            // Also compares state and byte counts, so a progress update rebinds the row.
            return oldItems.get(oldPosition).equals(newItems.get(newPosition));
        }
    }
}
