/*
 * Flattens duplicate groups into one row list in which each group is followed by its files, and
 * binds both kinds of row into the same layout. The check boxes edit each group's selectedFiles
 * set. Every selection change goes through updateSelectedInfo, which totals all selected files
 * across the groups and tells the listener.
 */
package duplicateadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import duplicatemodel.DuplicateFileGroup;

import fancy.lib.bigfiles.model.FileInfo;
import fancy.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import utils.FileSizeFormatter;

/** Each group of duplicate files as a header row, then its files with check boxes. */
public final class DuplicateFilesAdapter extends RecyclerView.Adapter<DuplicateFilesAdapter.RowHolder> {
    /** Told how many files are selected and their total size. */
    public interface Listener {
        void onSelectionChanged(int count, long size);
    }

    public List<DuplicateFileGroup> groups = new ArrayList<>();
    public Listener listener;
    /**
     * Header and file rows side by side: groups A with 2 files and B with 3 give [A, a1, a2, B,
     * b1, b2, b3]. The list is rebuilt only by setGroups.
     */
    private final List<Object> rows = new ArrayList<>();

    public final void setGroups(List<DuplicateFileGroup> groups) {
        this.groups = groups;
        rows.clear();
        for (DuplicateFileGroup group : groups) {
            rows.add(group);
            rows.addAll(group.files);
        }
        notifyDataSetChanged();
        // The listener hears the totals at once, so selections already present in the given groups
        // are counted.
        updateSelectedInfo();
    }

    /**
     * Indexes the group list, not the row list, so an adapter position must not be passed here.
     */
    public final DuplicateFileGroup getGroup(int index) {
        return groups.get(index);
    }

    /** Selects every copy but the first of each group, so one copy of each file stays. */
    public final void selectRecommended() {
        for (DuplicateFileGroup group : groups) {
            group.selectedFiles.clear();
            // Starting at 1 leaves the first file unselected; a group of 3 gets files 1 and 2
            // selected, after earlier picks are cleared.
            for (int i = 1; i < group.files.size(); i++) {
                group.selectedFiles.add(group.files.get(i));
            }
        }
        updateSelectedInfo();
        notifyDataSetChanged();
    }

    public final void updateSelectedInfo() {
        int count = 0;
        long size = 0;
        for (DuplicateFileGroup group : groups) {
            for (FileInfo file : group.selectedFiles) {
                count++;
                // Sums the byte sizes, so two selected 2048-byte copies give count 2 and size
                // 4096.
                size += file.size;
            }
        }
        if (listener != null) {
            listener.onSelectionChanged(count, size);
        }
    }

    private DuplicateFileGroup groupOf(int position) {
        // Walks back to the nearest header; in the example rows, position 5 (b2) reaches B at
        // position 3. Every file row has its group's header before it, so a file row always finds
        // one.
        for (int i = position; i >= 0; i--) {
            if (rows.get(i) instanceof DuplicateFileGroup) {
                return (DuplicateFileGroup) rows.get(i);
            }
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return rows.size();
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_big_file, parent, false));
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        Object row = rows.get(position);
        // Holders are reused, so old click handlers are cleared; a header row then keeps none.
        holder.checkBox.setOnClickListener(null);
        holder.itemView.setOnClickListener(null);
        if (row instanceof DuplicateFileGroup) {
            DuplicateFileGroup group = (DuplicateFileGroup) row;
            holder.nameText.setText(group.files.get(0).getDisplayName());
            // Expects at least one file in the group and shows the file count times the size of
            // one copy.
            holder.sizeText.setText(group.files.size() + " × " + FileSizeFormatter.formatSize(1, group.getFileSize()));
            holder.checkBox.setVisibility(View.GONE);
            return;
        }
        FileInfo file = (FileInfo) row;
        DuplicateFileGroup group = groupOf(position);
        holder.nameText.setText(file.path);
        holder.sizeText.setText(FileSizeFormatter.formatSize(1, file.size));
        holder.checkBox.setVisibility(View.VISIBLE);
        holder.checkBox.setChecked(group.selectedFiles.contains(file));
        // Tapping a copy offers to open it.
        holder.itemView.setOnClickListener(v -> DuplicateFilesMainActivity.OpenFileDialogFragment.newInstance(file)
                .showSafely((DuplicateFilesMainActivity) v.getContext(), "OpenFileDialogFragment"));
        // remove returns false when the file was not selected, so one tap toggles the file; only
        // the totals are recounted and the list is not rebound.
        holder.checkBox.setOnClickListener(v -> {
            if (!group.selectedFiles.remove(file)) {
                group.selectedFiles.add(file);
            }
            updateSelectedInfo();
        });
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView sizeText;
        public final CheckBox checkBox;

        public RowHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_file_name);
            sizeText = view.findViewById(R.id.tv_file_size);
            checkBox = view.findViewById(R.id.cb_select);
        }
    }
}
