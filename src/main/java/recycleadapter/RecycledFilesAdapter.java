/*
 * Flattens recycle bin groups into one row list and serves it to a RecyclerView. A row with a null
 * file is a days-left header, and the rows after it are that group's files. Checked files live in
 * selectedFiles. A tap toggles a file there, rebinds its row and reports the new count to the
 * listener. Binding reads the set to show or hide each cell's mask.
 */
package recycleadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.core.RecycleBinPaths;

import entity.RecycleBinItem;

import fancy.lib.melmerel.model.RecycledFile;
import fancy.lib.melmerel.ui.view.ImageFrameLayout;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import listadapter.SectionAdapter;

import screenshotgroup.RecycleBinGroup;

/**
 * The recycle bin grid: for each number of days the files are still kept, a header and then the
 * files. A tap on a file checks or unchecks it; a long press previews it.
 */
public final class RecycledFilesAdapter extends SectionAdapter {
    public interface Listener {
        void onPreview(RecycleBinItem mediaFile, int position);

        void onCheckedCountChanged(int checkedCount);
    }

    /**
     * The flat row list, built once in the constructor; adapter positions index it directly.
     */
    public final ArrayList<RecycleBinItem> items = new ArrayList<>();
    /**
     * Checked files; membership uses RecycledFile's equals and hashCode.
     */
    public final HashSet<RecycledFile> selectedFiles = new HashSet<>();
    public Listener listener;

    /** Takes the groups of recycled files, or rows already built. */
    public RecycledFilesAdapter(List groups) {
        // A null list leaves the adapter with no rows.
        if (groups == null) {
            return;
        }
        for (Object entry : groups) {
            if (entry instanceof RecycleBinGroup) {
                RecycleBinGroup group = (RecycleBinGroup) entry;
                // A group with daysLeft 3 and two files adds three rows: a header (null, 3), then
                // each file paired with 3.
                items.add(new RecycleBinItem(null, group.daysLeft));
                for (Object file : group.screenshots) {
                    items.add(new RecycleBinItem((RecycledFile) file, group.daysLeft));
                }
            } else if (entry instanceof RecycleBinItem) {
                // Rows that are already flat are taken as they are; entries of any other type are
                // skipped.
                items.add((RecycleBinItem) entry);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null file is the only header marker, so any RecycleBinItem built with a null file
        // renders as a header.
        return items.get(position).file == null ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recycle_bin_header, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        // File cells are built in code rather than inflated. They fill the span width and take
        // their height from recycle_bin_cell_height.
        ImageFrameLayout view = new ImageFrameLayout(parent.getContext(), null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getResources().getDimensionPixelSize(R.dimen.recycle_bin_cell_height)));
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> {
            // The position is read at tap time because rows may have moved since the holder was
            // created. NO_POSITION means the row is not bound to any current position.
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            RecycledFile file = items.get(position).file;
            // remove returns false only when the file was unchecked, and only then is it added, so
            // each tap toggles the file.
            if (!selectedFiles.remove(file)) {
                selectedFiles.add(file);
            }
            // Rebinds only this row so its mask follows the set.
            notifyItemChanged(position);
            if (listener != null) {
                listener.onCheckedCountChanged(selectedFiles.size());
            }
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onPreview(items.get(position), position);
            }
            // Returns true even without a listener, so the long press is consumed and no click
            // follows it.
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecycleBinItem item = items.get(position);
        // Headers pass daysLeft both as the plural quantity and as the format argument; for
        // example, 3 selects the plural form and prints 3.
        if (item.file == null) {
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(holder.itemView.getResources()
                    .getQuantityString(R.plurals.days_left_in_recycle_bin, item.daysLeft, item.daysLeft));
            return;
        }
        ImageFrameLayout view = (ImageFrameLayout) holder.itemView;
        // The image and its size label both come from the recycle bin copy named by the file's
        // uuid. If that file is absent, length() returns 0.
        File file = RecycleBinPaths.getRecycleBinFile(view.getContext(), item.file.uuid);
        Glide.with(view.getContext()).load(file).into(view.imageView);
        view.maskView.setVisibility(selectedFiles.contains(item.file) ? View.VISIBLE : View.GONE);
        view.sizeView.setText(android.text.format.Formatter.formatShortFileSize(view.getContext(), file.length()));
    }
}
