/*
 * Lists screenshots in selectable groups, under an optional header that shows a total size split
 * into a number and a unit. Each group keeps its own selected set. Group boxes, thumbnail boxes
 * and the activity's select-all (ClickDispatcher action 4) change those sets. updateSelectionState
 * then brings the main activity's select-all box and clean button in line with the merged list
 * from getSelectedScreenshots. Row ids come from content so the adapter can use stable ids.
 */
package app.screenshot.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ActionClickListener2;

import app.ui.clicklisteners.AppActionClickListener;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.view.PartialCheckBox;

import fancy.lib.common.ui.view.ImageCheckBox;
import fancy.lib.screenshotclean.model.Screenshot;
import fancy.lib.screenshotclean.ui.activity.ScreenshotMainActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.HashSet;

import sorting.ItemComparator;

import utils.FileSizeFormatter;
import utils.DimensionUtils;

import app.util.SizeTextPair;

import format.JunkSizeFormatter;

import viewutil.ViewInflater;

import groupedlist.GroupedAdapterBase;
import common.adapter.PhotoRecyclerAdapterBase;

import screenshotgroup.ScreenshotGroup;

import touch.TouchAreaHelper;

public final class ScreenshotAdapter extends grouped.GroupedAdapter {
    public final ArrayList items;
    /**
     * updateSelectionState skips all work while this is null, and otherwise casts it to the main
     * activity's AdapterSelectionListener.
     */
    public ScreenshotSelectionListener selectionListener;
    /** Told about taps on a screenshot, to open it. */
    public Listener listener;

    public ScreenshotAdapter() {
        items = new ArrayList();
        setHasStableIds(true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = ViewInflater.inflate(parent, R.layout.view_screenshot_items_header, parent, false);
        return new HeaderViewHolder(v);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        View v = ViewInflater.inflate(parent, R.layout.list_item_screenshot_group, parent, false);
        return new GroupViewHolder(v);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
        View v = ViewInflater.inflate(parent, R.layout.grid_item_screenshot_image, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public final long getItemId(int position) {
        int id;
        // All rows of view type 3 share one fixed id. Every other row is hashed from its group
        // title or its screenshot path.
        if (getItemViewType(position) == 3) {
            id = -2137403731;
        } else {
            // Group positions do not count the header row. With a header present, adapter position
            // 1 is resolved as position 0, the first group row.
            int headerOffset = hasHeader() ? 1 : 0;
            GroupedAdapterBase.ItemPosition info =
                    GroupedAdapterBase.PositionHelper.resolve(position - headerOffset, this.groups);
            ScreenshotGroup group = (ScreenshotGroup) getGroup(info.groupIndex);
            if (info.childIndex < 0) {
                id = ("group://" + group.title).hashCode();
            } else {
                id = ("child://" + group.getScreenshot(info.childIndex).path).hashCode();
            }
        }
        return id;
    }

    @Override
    public final void onBindGroupViewHolder(RecyclerView.ViewHolder h, int groupPosition) {
        GroupViewHolder holder = (GroupViewHolder) h;
        ScreenshotGroup group = (ScreenshotGroup) getGroup(groupPosition);
        holder.titleText.setText(group.title);

        HashSet<Screenshot> selected = group.selected;
        // Same three-state rule as the recycle bin: 1 when every screenshot is selected, 2 when
        // none are and 3 for some, so 0 of 5 gives 2.
        boolean isAllSelected = selected.size() >= group.screenshots.size();
        holder.checkBox.setCheckState(isAllSelected ? 1 : (selected.isEmpty() ? 2 : 3));
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder h, Object itemsObj) {
        HeaderViewHolder holder = (HeaderViewHolder) h;
        // The header payload must be a Long. JunkSizeFormatter turns it into a number and a unit,
        // shown in two separate views.
        Long size = (Long) itemsObj;
        SizeTextPair sizePart = JunkSizeFormatter.toSizeText(size);
        holder.sizeText.setText((CharSequence) sizePart.first);
        holder.sizeUnitText.setText((CharSequence) sizePart.second);
    }

    @Override
    public final void onBindChildViewHolder(RecyclerView.ViewHolder h, int groupPosition, int childPosition) {
        ItemViewHolder holder = (ItemViewHolder) h;
        ScreenshotGroup group = (ScreenshotGroup) getGroup(groupPosition);
        Screenshot item = group.getScreenshot(childPosition);

        // Thumbnails load straight from the screenshot's uri through Glide.
        Glide.with(holder.thumbnailView.getContext())
                .load(item.uri)
                .into(holder.thumbnailView);

        boolean checked = group.selected.contains(item);
        holder.checkBox.setChecked(checked);
    }

    /**
     * Select-all is checked only when something is selected and the count equals the size of the
     * activity adapter's items list. The clean button shows the summed size and the count:
     * screenshots of sizes 100, 200 and 300 give 600, formatted by FileSizeFormatter, next to the
     * count 3.
     */
    public final void updateSelectionState() {
        if (selectionListener != null) {
            ArrayList selected = getSelectedScreenshots();
            int size = selected.size();
            ScreenshotMainActivity activity =
                    ((ScreenshotMainActivity.AdapterSelectionListener) selectionListener).outer;
            activity.selectAllCheckBox.setChecked(size > 0 && size == activity.adapter.items.size());
            long totalSize = 0L;
            for (Screenshot screenshot : (ArrayList<Screenshot>) selected) {
                totalSize += screenshot.size;
            }
            // With nothing selected the button falls back to the plain clean label and is disabled
            // below.
            if (selected.isEmpty()) {
                activity.cleanButton.setText(R.string.clean);
            } else {
                activity.cleanButton.setText(activity.getString(R.string.btn_clean_size_and_count,
                        FileSizeFormatter.format(1, totalSize), Integer.valueOf(size)));
            }
            activity.cleanButton.setEnabled(!selected.isEmpty());
        }
    }

    /**
     * Collects every group's selected set into one list and orders it with ItemComparator(9).
     */
    public final ArrayList getSelectedScreenshots() {
        ArrayList result = new ArrayList();
        int size = this.groups.size();
        for (int i = 0; i < size; i++) {
            ScreenshotGroup group = (ScreenshotGroup) getGroup(i);
            result.addAll(group.selected);
        }
        result.sort(new ItemComparator(9));
        return result;
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView sizeText;
        public final TextView sizeUnitText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            sizeText = (TextView) itemView.findViewById(R.id.tv_size);
            sizeUnitText = (TextView) itemView.findViewById(R.id.tv_size_unit);
        }
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ScreenshotAdapter outer = ScreenshotAdapter.this;
        public final TextView titleText;
        public final PartialCheckBox checkBox;

        public GroupViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            checkBox = (PartialCheckBox) itemView.findViewById(R.id.pcb_select);
            // The group box's clicks go to ActionClickListener2 with action 28. The next line
            // widens its touch target by 10dp.
            checkBox.setOnClickListener(new ActionClickListener2(this, 28));
            TouchAreaHelper.expandTouchArea(DimensionUtils.dpToPx(10.0F), checkBox);
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ScreenshotAdapter outer = ScreenshotAdapter.this;
        public final ImageView thumbnailView;
        public final ImageCheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            thumbnailView = (ImageView) itemView.findViewById(R.id.iv_screenshot);
            checkBox = (ImageCheckBox) itemView.findViewById(R.id.cb_select);
            // Taps on the cell and on its box go to different listeners, each with its own action
            // number.
            itemView.setOnClickListener(new AppActionClickListener(this, 1));
            checkBox.setOnClickListener(new app.ui.ActionClickListener2(this, 11));
            TouchAreaHelper.expandTouchArea(DimensionUtils.dpToPx(10.0F), checkBox);
        }
    }

    public interface ScreenshotSelectionListener {}

    public interface Listener {}
}
