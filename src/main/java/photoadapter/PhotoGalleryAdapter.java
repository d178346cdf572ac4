/*
 * Shows photo groups as sections on top of PhotoRecyclerAdapterBase, each a title row followed by
 * the group's photos. Each PhotoGroup keeps its own selection in selectedPhotos. The title box
 * toggles the whole group and a photo box toggles one photo; both refresh the affected rows and
 * report the new total to the listener. setData replaces the groups and rebuilds the flat photos
 * list.
 */
package photoadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import common.adapter.PhotoRecyclerAdapterBase;
import fancy.lib.common.ui.view.ImageCheckBox;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import jalrivia.model.PhotoGroup;
import viewutil.ViewInflater;
import wu.PhotoItem;

/**
 * The photo compress gallery: photos in groups by day, each group under a title row whose box
 * selects the whole group.
 */
public class PhotoGalleryAdapter extends PhotoRecyclerAdapterBase {
    /** Hears about changes to the selection. */
    public interface Listener {
        default void onSelectionChanged(int count) {
        }
    }

    /**
     * May stay null; onSelectionChanged checks it before calling.
     */
    public Listener listener;
    /** Every photo of every group, in list order. */
    public final ArrayList photos = new ArrayList();

    public void setData(ArrayList groups) {
        // The base class keeps the groups in sections, which the loop below reads, so setSections
        // must come first.
        setSections(groups);
        photos.clear();
        for (Object group : sections) {
            photos.addAll(((PhotoGroup) group).photos);
        }
        notifyDataSetChanged();
        // Reports the selection the new groups already hold, which may be above zero.
        onSelectionChanged();
    }

    public ArrayList getSelectedPhotos() {
        // Joins each group's selection in group order, and is rebuilt on every call.
        ArrayList result = new ArrayList();
        for (Object group : sections) {
            result.addAll(((PhotoGroup) group).selectedPhotos);
        }
        return result;
    }

    public void onSelectionChanged() {
        if (listener != null) {
            listener.onSelectionChanged(getSelectedPhotos().size());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, Object header) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup parent) {
        return new GroupViewHolder(ViewInflater.inflate(parent, R.layout.list_item_photo_compress_group, parent, false));
    }

    @Override
    public void onBindSectionViewHolder(RecyclerView.ViewHolder holder, int sectionIndex) {
        PhotoGroup group = (PhotoGroup) getSection(sectionIndex);
        GroupViewHolder h = (GroupViewHolder) holder;
        h.titleText.setText(group.title);
        // Checked only when every photo of the group is selected.
        h.checkBox.setChecked(group.isAllSelected());
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new PhotoViewHolder(ViewInflater.inflate(parent, R.layout.grid_item_similar_photo, parent, false));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int sectionIndex, int childIndex) {
        PhotoGroup group = (PhotoGroup) getSection(sectionIndex);
        PhotoItem photo = group.getPhoto(childIndex);
        PhotoViewHolder h = (PhotoViewHolder) holder;
        Glide.with(h.photoView.getContext()).load(photo.source).into(h.photoView);
        // The best-photo marker of the shared grid layout is always hidden here.
        h.bestView.setVisibility(View.GONE);
        h.checkBox.setChecked(group.selectedPhotos.contains(photo));
    }

    private Position positionOf(RecyclerView.ViewHolder holder) {
        // Subtracts the header row, when there is one, before mapping the adapter position to a
        // section and a child.
        return PositionHelper.resolve(holder.getBindingAdapterPosition() - (hasHeader() ? 1 : 0), sections);
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final PhotoGalleryAdapter outer = PhotoGalleryAdapter.this;
        public final TextView titleText;
        public final ImageCheckBox checkBox;

        public GroupViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            checkBox = itemView.findViewById(R.id.cb_select);
            checkBox.setOnClickListener(v -> {
                Position p = positionOf(this);
                // A negative section means the position maps to no group, so the click is ignored.
                if (p.section < 0) {
                    return;
                }
                PhotoGroup group = (PhotoGroup) getSection(p.section);
                if (group.isAllSelected()) {
                    group.selectedPhotos.clear();
                } else {
                    group.selectedPhotos.addAll(group.photos);
                }
                // Refreshes the title row and the group.getItemCount() rows after it: for a title
                // at position 10 and a count of 4, rows 10 to 14.
                notifyItemRangeChanged(getBindingAdapterPosition(), group.getItemCount() + 1);
                onSelectionChanged();
            });
        }
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final PhotoGalleryAdapter outer = PhotoGalleryAdapter.this;
        public final ImageView photoView;
        public final ImageView bestView;
        public final ImageCheckBox checkBox;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_photo);
            bestView = itemView.findViewById(R.id.iv_best);
            checkBox = itemView.findViewById(R.id.cb_select);
            checkBox.setOnClickListener(v -> {
                Position p = positionOf(this);
                if (p.child < 0) {
                    return;
                }
                PhotoGroup group = (PhotoGroup) getSection(p.section);
                PhotoItem photo = group.getPhoto(p.child);
                // remove returns false when the photo was not selected, so it is added instead.
                if (!group.selectedPhotos.remove(photo)) {
                    group.selectedPhotos.add(photo);
                }
                notifyItemChanged(getBindingAdapterPosition());
                // The group's title row is child + 1 rows above the photo: photo child 2 at
                // position 13 gives the title at 10, whose all-selected box may change.
                notifyItemChanged(getBindingAdapterPosition() - p.child - 1);
                onSelectionChanged();
            });
        }
    }
}
