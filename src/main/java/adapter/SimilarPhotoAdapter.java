/*
 * Shows groups of similar photos under one header row and keeps the selection counts in step with
 * each group's selectedPhotos. While the scan runs, the screen passes progress through
 * updateHeader and hands the groups in through setGroups; setTotalSize ends the scan and switches
 * the header to the total size. The selection methods and the check box taps all change
 * selectedPhotos and then call notifySelectionChanged, which recounts across all groups and
 * reports the result to the listener. The header, title and photo rows are created and bound
 * through the base class's hooks, which read the header and groups fields set here.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import fancy.lib.common.ui.view.ImageCheckBox;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import groupedlist.GroupedAdapterBase;
import jalrivia.model.PhotoGroup;
import utils.FileSizeFormatter;
import viewutil.ViewInflater;
import wu.PhotoItem;

/**
 * Groups of similar photos under a header that shows the scan's progress, then the total size.
 * Tapping a photo's box selects it; the best photo of each group is left out of the preselection.
 */
public class SimilarPhotoAdapter extends GroupedAdapterBase {
    /** Hears about the selection; the screen updates its clean button. */
    public interface AdapterListener {
        /**
         * Receives the number of selected photos and the sum of their sizes as recounted by
         * notifySelectionChanged; a photo selected in two groups counts once.
         */
        default void onSelectionChanged(int count, long size) {
        }

        /** A photo of the group was tapped; index is its place in the group. */
        default void onPhotoClick(PhotoGroup group, int index) {
        }
    }

    /** What the header shows: the scan's progress, or the total size once done. */
    public static final class HeaderInfo {
        /**
         * When true, the header shows the bar and the progress as a percent, so 40 shows "40%";
         * when false, it shows the formatted totalSize instead.
         */
        public boolean showProgress;
        public int progress;
    }

    /**
     * May be null; every call on it is guarded, so the counts are still kept when no listener is
     * set.
     */
    public AdapterListener listener;
    public boolean scanning;
    public long totalSize;
    /**
     * Only notifySelectionChanged writes these, so they lag any direct change to a group's
     * selectedPhotos until it runs.
     */
    public int selectedCount;
    public long selectedSize;
    /**
     * The same object is handed to the base class as header, so when setTotalSize flips
     * showProgress, the header row binds the new state.
     */
    public HeaderInfo headerInfo = new HeaderInfo();

    public SimilarPhotoAdapter() {
        header = headerInfo;
    }

    public void updateHeader(HeaderInfo info) {
        // Both references are replaced so that headerInfo and header stay one object; if only
        // header changed, setTotalSize would flip the old object. Position 0 is the header row.
        headerInfo = info;
        header = info;
        notifyItemChanged(0);
    }

    public void setTotalSize(long size) {
        totalSize = size;
        scanning = false;
        headerInfo.showProgress = false;
        notifyItemChanged(0);
    }

    /**
     * A null list becomes an empty one, so the selection loops never meet null; the totals are
     * reported at once, as 0 and 0 for an empty list.
     */
    public void setGroups(List list) {
        groups = list == null ? new ArrayList() : list;
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    /** The group at a group position. */
    public Object getItem(int groupPosition) {
        return getGroup(groupPosition);
    }

    /**
     * Each group starts from an empty selection, gets all its photos and then loses its best one,
     * so a group of 4 photos ends with 3 selected.
     */
    public void selectAllExceptBest() {
        for (Object o : groups) {
            PhotoGroup group = (PhotoGroup) o;
            group.selectedPhotos.clear();
            group.selectedPhotos.addAll(group.photos);
            group.selectedPhotos.remove(group.getBestPhoto());
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    /**
     * Adds to the current selection without clearing it, and the best photo is selected too.
     */
    public void selectAll() {
        for (Object o : groups) {
            PhotoGroup group = (PhotoGroup) o;
            group.selectedPhotos.addAll(group.photos);
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public Set<PhotoItem> getSelectedItems() {
        return getSelectedPhotos();
    }

    /** The selected photos of every group, in a new set. */
    public HashSet<PhotoItem> getSelectedPhotos() {
        HashSet<PhotoItem> set = new HashSet<>();
        for (Object o : groups) {
            set.addAll(((PhotoGroup) o).selectedPhotos);
        }
        return set;
    }

    /** Recounts the selection and tells the listener. */
    public void notifySelectionChanged() {
        // The totals are rebuilt from a fresh set each time rather than adjusted: two photos of
        // 1,000 and 2,500 bytes give a count of 2 and a size of 3,500.
        Set<PhotoItem> selected = getSelectedItems();
        selectedCount = selected.size();
        selectedSize = 0;
        for (PhotoItem photo : selected) {
            selectedSize += photo.size;
        }
        if (listener != null) {
            listener.onSelectionChanged(selectedCount, selectedSize);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(ViewInflater.inflate(parent, R.layout.list_item_similar_photo_header, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        return new GroupViewHolder(ViewInflater.inflate(parent, R.layout.list_item_similar_photo_group, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return new PhotoViewHolder(ViewInflater.inflate(parent, R.layout.grid_item_similar_photo, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, Object header) {
        HeaderViewHolder h = (HeaderViewHolder) holder;
        HeaderInfo info = (HeaderInfo) header;
        h.progressBar.setVisibility(info.showProgress ? View.VISIBLE : View.GONE);
        h.progressBar.setProgress(info.progress);
        h.sizeText.setText(info.showProgress ? info.progress + "%" : FileSizeFormatter.formatSize(1, totalSize));
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        PhotoGroup group = (PhotoGroup) getGroup(groupPosition);
        ((GroupViewHolder) holder).titleText.setText(group.title);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        PhotoViewHolder h = (PhotoViewHolder) holder;
        PhotoGroup group = (PhotoGroup) getGroup(groupPosition);
        PhotoItem photo = group.getPhoto(childPosition);
        Glide.with(h.photoView.getContext()).load(photo.source).into(h.photoView);
        // The best badge shows only for the photo equal to the group's best photo, and the check
        // mirrors selectedPhotos, so a reused cell drops the state of its last photo.
        h.bestView.setVisibility(photo.equals(group.getBestPhoto()) ? View.VISIBLE : View.GONE);
        h.checkBox.setChecked(group.selectedPhotos.contains(photo));
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView sizeText;
        public final ProgressBar progressBar;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            sizeText = itemView.findViewById(R.id.tv_size);
            progressBar = itemView.findViewById(R.id.pb_progress);
        }
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;

        public GroupViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photoView;
        public final ImageView bestView;
        public final ImageCheckBox checkBox;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_photo);
            bestView = itemView.findViewById(R.id.iv_best);
            checkBox = itemView.findViewById(R.id.cb_select);
            itemView.setOnClickListener(v -> {
                // The header takes position 0, so the position is shifted back by one when a
                // header exists before it is resolved into a group and child index; nothing is
                // reported when the child index is negative or no listener is set.
                ItemPosition p = PositionHelper.resolve(getBindingAdapterPosition() - (hasHeader() ? 1 : 0), groups);
                if (p.childIndex >= 0 && listener != null) {
                    listener.onPhotoClick((PhotoGroup) getGroup(p.groupIndex), p.childIndex);
                }
            });
            checkBox.setOnClickListener(v -> {
                int position = getBindingAdapterPosition() - (hasHeader() ? 1 : 0);
                ItemPosition p = PositionHelper.resolve(position, groups);
                if (p.childIndex < 0) {
                    return;
                }
                PhotoGroup group = (PhotoGroup) getGroup(p.groupIndex);
                PhotoItem photo = group.getPhoto(p.childIndex);
                // remove returns false when the photo was not selected, so this one call unchecks
                // a selected photo and, on false, leads to adding it; the box is then set from the
                // collection and the totals are recounted.
                if (!group.selectedPhotos.remove(photo)) {
                    group.selectedPhotos.add(photo);
                }
                checkBox.setChecked(group.selectedPhotos.contains(photo));
                notifySelectionChanged();
            });
        }
    }
}
