/*
 * Shows recycled screenshots as expandable groups, one per days-left bucket. Each group header has
 * a three-state select box, and each child is a Glide thumbnail loaded from the recycle bin
 * folder. Selection lives in each group's own selected set. ClickDispatcher action 6 toggles a
 * whole group from its header box, and updateSelectionState then feeds the combined selection to
 * the recycle bin activity's restore and delete buttons. getSelectedScreenshots merges all
 * selections and orders them by timestamp, then id.
 */
package app.screenshot.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import logging.Logger2;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.view.PartialCheckBox;

import app.ui.listener.ClickDispatcher;

import app.telsara.MultiPurposeClickListener;

import expandable.ExpandableGroup;
import expandable.ExpandableListPosition;
import expandableadapter.ExpandableRecyclerViewAdapter;
import expandableviews.BaseChildViewHolder;
import expandableviews.BaseGroupViewHolder;

import fancy.lib.common.ui.view.ImageCheckBox;
import fancy.lib.screenshotclean.model.RecycleBinScreenshot;
import fancy.lib.screenshotclean.ui.activity.ScreenshotRecycleBinActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;

import app.core.RecycleBinPaths;

import utils.DimensionUtils;

import app.ui.clicklisteners.ScreenshotActionClickListener;

import compat.ColorUtils;

import screenshotgroup.RecycleBinGroup;

import touch.TouchAreaHelper;

import viewutil.ViewInflater;

/**
 * Recycle bin screenshot adapter.
 */
public final class RecycleBinAdapter extends ExpandableRecyclerViewAdapter {
    public final ArrayList items;
    /**
     * updateSelectionState needs this listener: while it is null nothing is updated, and otherwise
     * it must be the recycle bin activity's AdapterSelectionListener.
     */
    public RecycleBinSelectionListener selectionListener;
    /** Told about taps on a screenshot, to open it. */
    public Listener listener;

    public RecycleBinAdapter() {
        super(null);
        items = new ArrayList();
        // Works together with getItemId below, which derives each row's id from its content rather
        // than from its position.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int position) {
        // Turns the flat adapter position into a group and, for child rows, an index inside that
        // group.
        ExpandableListPosition info = this.expandableList.getExpandableListPosition(position);
        RecycleBinGroup group = (RecycleBinGroup) this.expandableList.getGroup(info);
        int hashCode;
        if (info.type == 2) {
            hashCode = ("group://" + group.daysLeft).hashCode();
        } else {
            int childPos = info.childPos;
            hashCode = ("child://" + group.screenshots.get(childPos).fileName).hashCode();
        }
        return hashCode;
    }

    @Override
    public final BaseGroupViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        View v = ViewInflater.inflate(parent, R.layout.list_item_screenshot_recycled_group, parent, false);
        return new RecycleBinGroupViewHolder(v);
    }

    @Override
    public final BaseChildViewHolder onCreateChildViewHolder(ViewGroup parent) {
        View v = ViewInflater.inflate(parent, R.layout.grid_item_screenshot_image, parent, false);
        return new RecycleBinItemViewHolder(v);
    }

    @Override
    public final void onBindGroupViewHolder(BaseGroupViewHolder h, int groupPosition, ExpandableGroup item) {
        RecycleBinGroupViewHolder holder = (RecycleBinGroupViewHolder) h;
        RecycleBinGroup group = (RecycleBinGroup) item;
        // Only the first group has its top gap hidden, so the list starts without spacing.
        holder.gapView.setVisibility(groupPosition == 0 ? 8 : View.VISIBLE);
        boolean isExpanded = isGroupExpanded(groupPosition);
        // 180 degrees matches what expand() animates to and 360 matches collapse(). A rebound
        // header therefore shows the same arrow as after the animation.
        float rotation = isExpanded ? 180f : 360f;
        holder.arrowView.setRotation(rotation);

        TextView daysLeftText = holder.daysLeftText;
        Context context = daysLeftText.getContext();
        // Buckets with three or fewer days left get the red title colour: daysLeft 3 is red, while
        // 4 uses the normal title colour.
        int textColor = ColorUtils.getColor(context, group.daysLeft <= 3 ? R.color.th_text_red : R.color.text_title);

        daysLeftText.setTextColor(textColor);
        daysLeftText.setText(item.title);
        HashSet<RecycleBinScreenshot> selected = group.selected;
        // State 1 means all are selected, 2 means none and 3 means some, so 4 of 10 selected gives
        // 3. An empty group counts as fully selected, because 0 >= 0.
        boolean isAllSelected = selected.size() >= group.screenshots.size();
        holder.checkBox.setCheckState(isAllSelected ? 1 : (selected.isEmpty() ? 2 : 3));
    }

    @Override
    public final void onBindChildViewHolder(BaseChildViewHolder h, int groupPosition, ExpandableGroup item, int childPosition) {
        RecycleBinItemViewHolder holder = (RecycleBinItemViewHolder) h;
        RecycleBinGroup group = (RecycleBinGroup) item;
        RecycleBinScreenshot itemData = (RecycleBinScreenshot) group.screenshots.get(childPosition);
        Logger2 logger = RecycleBinPaths.LOG;

        Glide.with(holder.thumbnailView.getContext())
                .load(new File(RecycleBinPaths.getScreenshotRecycleBin(holder.thumbnailView.getContext()), itemData.fileName))
                .into(holder.thumbnailView);

        // The child's box reflects whether the screenshot is in its group's selected set, so
        // selection survives view recycling.
        boolean checked = group.selected.contains(itemData);
        holder.checkBox.setChecked(checked);
    }

    /**
     * Call this after changing any group's selected set. Restore and delete are enabled only while
     * at least one screenshot is selected.
     */
    public final void updateSelectionState() {
        if (selectionListener != null) {
            ArrayList selected = getSelectedScreenshots();
            ScreenshotRecycleBinActivity activity =
                    ((ScreenshotRecycleBinActivity.AdapterSelectionListener) selectionListener).outer;
            activity.restoreButton.setEnabled(!selected.isEmpty());
            activity.deleteButton.setEnabled(!selected.isEmpty());
        }
    }

    /**
     * Each group holds its own selection, so the result is their union. Ties on timestamp fall
     * back to id: (t=100, id 7), (t=100, id 3), (t=50, id 9) sorts to ids 9, 3, 7.
     */
    public final ArrayList getSelectedScreenshots() {
        ArrayList result = new ArrayList();
        for (Object group : getGroups()) {
            RecycleBinGroup recycleBinGroup = (RecycleBinGroup) group;
            result.addAll(recycleBinGroup.selected);
        }
        result.sort(Comparator.comparingLong(new RecycleBinTimestampKey())
                .thenComparingLong(new RecycleBinIdKey()));
        return result;
    }

    public interface RecycleBinSelectionListener {}

    public interface Listener {}

    public final class RecycleBinGroupViewHolder extends BaseGroupViewHolder {
        public final TextView daysLeftText;
        public final PartialCheckBox checkBox;
        public final ImageView arrowView;
        public final View gapView;
        public static final int viewType = 0;
        public final RecycleBinAdapter outer = RecycleBinAdapter.this;

        public RecycleBinGroupViewHolder(View itemView) {
            super(itemView);
            daysLeftText = (TextView) itemView.findViewById(R.id.tv_left_days);
            checkBox = (PartialCheckBox) itemView.findViewById(R.id.pcb_select);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_arrow);
            gapView = itemView.findViewById(R.id.v_gap);

            // A tap on the header box runs ClickDispatcher action 6. That action selects every
            // screenshot in the group, or clears the group when all were already selected.
            checkBox.setOnClickListener(new ClickDispatcher(this, 6));
            // Widens the box's touch target by 10dp, converted to pixels.
            TouchAreaHelper.expandTouchArea(DimensionUtils.dpToPx(10.0F), checkBox);
        }

        @Override
        public final void collapse() {
            arrowView.animate().rotation(360f).start();
        }

        @Override
        public final void expand() {
            arrowView.animate().rotation(180f).start();
        }
    }
    public final class RecycleBinItemViewHolder extends BaseChildViewHolder {
        public final ImageView thumbnailView;
        public final ImageCheckBox checkBox;
        public static final int viewType = 0;
        public final RecycleBinAdapter outer = RecycleBinAdapter.this;

        public RecycleBinItemViewHolder(View itemView) {
            super(itemView);
            thumbnailView = (ImageView) itemView.findViewById(R.id.iv_screenshot);
            checkBox = (ImageCheckBox) itemView.findViewById(R.id.cb_select);
            itemView.setOnClickListener(new ScreenshotActionClickListener(this, 1));
            checkBox.setOnClickListener(new MultiPurposeClickListener(this, 6));
            TouchAreaHelper.expandTouchArea(DimensionUtils.dpToPx(10.0F), checkBox);
        }
    }
}
