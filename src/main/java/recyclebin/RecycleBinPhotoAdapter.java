/*
 * Shows recycled similar photos in a grid grouped by days left. Each PhotoDayGroup gives a
 * full-width title row with a tri-state box, followed by its photo cells. Every group keeps its
 * own selected set. A photo's box toggles the photo in that set and refreshes the group row, and
 * the listener hears the total across groups. The flat photos list lets a tap report one index
 * that spans all groups.
 */
package recyclebin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.RecycleBinPaths;
import app.ui.clicklisteners.AppActionClickListener;
import com.welvelix.common.ui.view.PartialCheckBox;
import fancy.lib.common.ui.view.ImageCheckBox;
import fancy.lib.similarphoto.model.RecycleBinPhoto;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import groupedlist.GroupedAdapterBase;
import photogroup.PhotoDayGroup;
import touch.TouchAreaHelper;
import utils.DimensionUtils;
import viewutil.ViewInflater;

/**
 * Recycled photos under a row per days-left group; a photo's box selects it, a tap on the photo
 * opens it.
 */
public class RecycleBinPhotoAdapter extends GroupedAdapterBase {
    /**
     * onPhotoClick gets an index into photos, not an adapter position. onSelectionChanged gets the
     * selected count summed over all groups.
     */
    public interface OnPhotoClickListener {
        void onPhotoClick(int index);

        void onSelectionChanged(int count);
    }

    public OnPhotoClickListener listener;
    /** Every photo of every group, in list order. */
    public final ArrayList<RecycleBinPhoto> photos = new ArrayList<>();

    public void setGroups(List list) {
        // A null list becomes empty; otherwise the given list itself is kept. Every element must
        // be a PhotoDayGroup, because the casts below and elsewhere depend on it.
        groups = list == null ? new ArrayList() : list;
        // Rebuilt from scratch so its order matches the groups' items in order, which the indices
        // from onPhotoClick depend on.
        photos.clear();
        for (Object group : groups) {
            photos.addAll(((PhotoDayGroup) group).items);
        }
        // A full refresh, because both group rows and photo rows may change.
        notifyDataSetChanged();
    }

    /**
     * Reports the current total to the listener without changing any selection.
     */
    public void refreshSelection() {
        if (listener != null) {
            listener.onSelectionChanged(getSelectedPhotos().size());
        }
    }

    /**
     * Joins each group's selected photos in group order, recounted on every call; groups with 2
     * and 3 selected give a list of 5.
     */
    public ArrayList getSelectedPhotos() {
        ArrayList result = new ArrayList();
        for (Object group : groups) {
            result.addAll(((PhotoDayGroup) group).selected);
        }
        return result;
    }

    /** Group rows are type 2 and span the grid (RecycleBinSpanSizeLookup); photos are type 1. */
    @Override
    public int getItemViewType(int position) {
        // Maps the base class's types to 2 for group rows and 1 for everything else, which
        // onCreateViewHolder then uses.
        return super.getItemViewType(position) == VIEW_TYPE_GROUP ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 2 ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, Object header) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        return new GroupViewHolder(ViewInflater.inflate(parent, R.layout.list_item_photo_recycled_group, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return new PhotoViewHolder(ViewInflater.inflate(parent, R.layout.grid_item_screenshot_image, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        PhotoDayGroup group = (PhotoDayGroup) getGroup(groupPosition);
        TextView title = ((GroupViewHolder) holder).titleText;
        // daysLeft selects the plural form and is also formatted into the title.
        title.setText(title.getResources().getQuantityString(R.plurals.recycle_bin_days_left, group.daysLeft, group.daysLeft));
        // 1 all, 2 none, 3 some, as the screenshot bin's day rows.
        ((GroupViewHolder) holder).checkBox.setCheckState(group.selected.size() >= group.items.size() ? 1 : (group.selected.isEmpty() ? 2 : 3));
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        PhotoViewHolder h = (PhotoViewHolder) holder;
        PhotoDayGroup group = (PhotoDayGroup) getGroup(groupPosition);
        // childPosition indexes this group's items directly.
        RecycleBinPhoto photo = group.items.get(childPosition);
        // Each photo is loaded by its name from the similar-photo recycle bin folder.
        Glide.with(h.photoView.getContext())
                .load(new File(RecycleBinPaths.getSimilarPhotoRecycleBin(h.photoView.getContext()), photo.name))
                .into(h.photoView);
        // Set on every bind from the group's selected set, so a reused holder never keeps the
        // previous photo's check.
        h.checkBox.setChecked(group.selected.contains(photo));
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final RecycleBinPhotoAdapter outer = RecycleBinPhotoAdapter.this;
        public final TextView titleText;
        public final PartialCheckBox checkBox;

        public GroupViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            checkBox = itemView.findViewById(R.id.pcb_select);
            // AppActionClickListener case 4 selects or clears the whole day.
            checkBox.setOnClickListener(new AppActionClickListener(this, 4));
            // Widens the checkbox's touch target by 10 dp (converted to pixels) on top of its
            // drawn size.
            TouchAreaHelper.expandTouchArea(DimensionUtils.dpToPx(10.0F), checkBox);
        }
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final RecycleBinPhotoAdapter adapter = RecycleBinPhotoAdapter.this;
        public final ImageView photoView;
        public final ImageCheckBox checkBox;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_screenshot);
            checkBox = itemView.findViewById(R.id.cb_select);
            itemView.setOnClickListener(v -> {
                // Resolves the flat adapter position into a group and child index against the
                // current groups. A negative child index means the row is not a photo, and the tap
                // is ignored.
                ItemPosition p = PositionHelper.resolve(getBindingAdapterPosition(), groups);
                if (p.childIndex >= 0 && listener != null) {
                    // indexOf, which uses the photo's equals, turns the photo into its index in
                    // the flat photos list.
                    listener.onPhotoClick(photos.indexOf(((PhotoDayGroup) getGroup(p.groupIndex)).items.get(p.childIndex)));
                }
            });
            checkBox.setOnClickListener(v -> {
                ItemPosition p = PositionHelper.resolve(getBindingAdapterPosition(), groups);
                if (p.childIndex < 0) {
                    return;
                }
                PhotoDayGroup group = (PhotoDayGroup) getGroup(p.groupIndex);
                RecycleBinPhoto photo = group.items.get(p.childIndex);
                // remove returns false only when the photo was unselected; in that case it is
                // added, so each tap toggles the photo.
                if (!group.selected.remove(photo)) {
                    group.selected.add(photo);
                }
                // The box is set straight from the set instead of rebinding the whole row.
                checkBox.setChecked(group.selected.contains(photo));
                // The day's row above shows all, some or none.
                notifyItemChanged(getBindingAdapterPosition() - p.childIndex - 1);
                if (listener != null) {
                    // The total is recounted over all groups after each toggle.
                    listener.onSelectionChanged(getSelectedPhotos().size());
                }
            });
        }
    }
}
