/*
 * Backs a RecyclerView of big files, showing each file's name, formatted size and check box. The
 * display list can be re-sorted by mode. Checking a box toggles that file in a selection set and
 * notifies the SelectableAdapter base. Tapping a row reports the file to an optional listener.
 */
package bigfilesadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.actions.FileItemTouchListener;

import common.selection.SelectableAdapter;

import fancy.lib.bigfiles.model.FileInfo;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import utils.FileSizeFormatter;

/**
 * The big files found, each with its size and a check box. displayMode 0 lists them biggest
 * first, 1 newest first.
 */
public final class BigFilesAdapter extends SelectableAdapter<BigFilesAdapter.ViewHolder> {
    /**
     * Receives row taps. Its method has an empty default, so an implementation can leave it out.
     */
    public interface BigFilesAdapterListener {
        default void onFileClicked(BigFilesAdapter adapter, int position, FileInfo file) {
        }
    }

    public final Activity activity;
    public List<FileInfo> allFiles;
    /**
     * Holds FileInfo objects in an untyped list. While it is null the adapter shows no rows, and
     * sorting does nothing.
     */
    public ArrayList displayedFiles;
    /**
     * Holds the checked FileInfo objects. Membership depends on FileInfo's equals and hashCode, so
     * a checked file stays checked after a re-sort moves it.
     */
    public HashSet selectedFiles = new HashSet();
    public int displayMode;
    public BigFilesAdapterListener adapterListener;

    public BigFilesAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The mode is stored even when there is no list yet. Sorting changes the list in place but
     * does not notify the adapter, so the caller has to refresh the view.
     */
    public final void updateDisplayedFiles(int mode) {
        displayMode = mode;
        if (displayedFiles == null) {
            return;
        }
        if (mode == 1) {
            // Sorts in reverse order of last modification. For example, files modified at 300, 100
            // and 200 end up as 300, 200, 100.
            Collections.sort(displayedFiles, (a, b) -> Long.compare(((FileInfo) b).lastModified, ((FileInfo) a).lastModified));
        } else {
            // Any mode other than 1 falls back to FileInfo's own compareTo ordering.
            Collections.sort(displayedFiles);
        }
    }

    public final void toggleSelection(int position) {
        FileInfo file = (FileInfo) displayedFiles.get(position);
        // remove returns false when the file was not in the set, and only then is the file added.
        // So one call flips the state: checked becomes unchecked, and unchecked becomes checked.
        if (!selectedFiles.remove(file)) {
            selectedFiles.add(file);
        }
        notifyItemSelectionChanged(position);
    }

    @Override
    public final boolean isSelectable(int position) {
        // Only positions inside the current list are selectable. For example, with 3 files,
        // positions 0 to 2 qualify, while -1 and 3 do not.
        return displayedFiles != null && position >= 0 && position < displayedFiles.size();
    }

    @Override
    public final int getItemCount() {
        return displayedFiles == null ? 0 : displayedFiles.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_big_file, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        FileInfo file = (FileInfo) displayedFiles.get(position);
        holder.nameText.setText(file.getDisplayName());
        holder.sizeText.setText(FileSizeFormatter.formatSize(1, file.size));
        // The box state comes from the selection set on every bind, so a recycled holder never
        // shows the previous row's state.
        holder.checkBox.setChecked(selectedFiles.contains(file));
        holder.checkBox.setOnClickListener(v -> {
            // The holder's current position is read at click time, not the position at bind time,
            // because rows may have moved since binding. NO_POSITION means the row is being
            // removed, so the click is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                toggleSelection(adapterPosition);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (adapterListener != null) {
                // The file is the one captured at bind time. The position, however, is read at
                // click time and can be RecyclerView.NO_POSITION if the row has just been removed.
                adapterListener.onFileClicked(this, holder.getAdapterPosition(), file);
            }
        });
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        /**
         * Gives code that receives only the holder a way to reach the adapter that created it.
         */
        public final BigFilesAdapter outer = BigFilesAdapter.this;
        public final TextView nameText;
        public final TextView sizeText;
        public final CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_file_name);
            sizeText = view.findViewById(R.id.tv_file_size);
            checkBox = view.findViewById(R.id.cb_select);
            checkBox.setOnTouchListener(new FileItemTouchListener(this, 1));
        }
    }
}
