/*
 * Draws junk categories and their scan items from an ExpandableGroupManager, which maps each flat
 * adapter position to a group or child and decides what is visible. Selection is one shared set of
 * scan items. A category box shows checked when all its items are in the set and sets or clears
 * them all; an item box adds or removes one. Each change hands the listener a copy of the set.
 * Group rows also serve as sticky headers and, when expandableAdapter is set, toggle open or
 * closed on tap.
 */
package adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.scan.model.ScanItem;

import expandable.ExpandableGroupManager;
import expandable.ExpandableItemAdapter;
import expandable.ExpandableListPosition;

import fancy.lib.junkclean.ui.activity.ScanJunkActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import format.RangeFormatter;

import junkmodel.JunkCategory;

import logging.Logger2;

import stickyheader.StickyHeaderHelper;

import utils.FileSizeFormatter;

/**
 * The junk found, as expandable categories of scan items with check boxes. Every change of the
 * selection is reported with the whole selected set.
 */
public final class JunkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderHelper.HeaderAdapter {
    public static final Logger2 LOG = new Logger2("JunkAdapter");

    public interface SelectionListener {
        void onSelectionChanged(HashSet selectedItems);
    }

    public SelectionListener selectionListener;
    public Set selectedItems = new HashSet();
    /**
     * Starts empty and collapsed so counts work before setData is called.
     */
    public ExpandableGroupManager itemList = new ExpandableGroupManager(new java.util.ArrayList<JunkCategory>(), false);
    public ExpandableItemAdapter expandableAdapter;

    /**
     * Replaces the manager without notifying the RecyclerView or touching the selection: the
     * caller has to refresh the list for the change to show, and items no longer listed stay in
     * the set.
     */
    public final void setData(List<JunkCategory> categories, boolean expanded) {
        itemList = new ExpandableGroupManager(categories, expanded);
    }

    /** Selects or clears every item of the category. */
    public final void setCategoryChecked(JunkCategory category, boolean checked) {
        for (Object item : category.items) {
            if (checked) {
                selectedItems.add(item);
            } else {
                selectedItems.remove(item);
            }
        }
        // The whole list is rebound so every item box of the category shows its new state.
        notifyDataSetChanged();
        notifySelection();
    }

    private void notifySelection() {
        if (selectionListener != null) {
            // A copy is sent so the listener can keep it without seeing later changes.
            selectionListener.onSelectionChanged(new HashSet(selectedItems));
        }
    }

    @Override
    public final int getItemCount() {
        return itemList.getVisibleItemCount();
    }

    @Override
    public final boolean isHeader(int position) {
        // Group rows are the headers the sticky header helper pins.
        return getItemViewType(position) == ExpandableListPosition.GROUP;
    }

    @Override
    public final int getItemViewType(int position) {
        return itemList.getExpandableListPosition(position).type;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ExpandableListPosition.GROUP) {
            return new CategoryViewHolder(inflater.inflate(R.layout.list_item_junk_category, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.list_item_junk_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpandableListPosition listPosition = itemList.getExpandableListPosition(position);
        // The group is looked up for both row kinds; an item row then reads its child from this
        // category by childPos.
        JunkCategory category = (JunkCategory) itemList.getGroup(listPosition);
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            categoryHolder.titleText.setText(category.title);
            categoryHolder.sizeText.setText(FileSizeFormatter.formatSize(1, category.size));
            // The usage access hint is hidden for every category bound here.
            categoryHolder.usageAccessHint.setVisibility(View.GONE);
            // The listener is removed before setChecked so checking the box in code does not run
            // setCategoryChecked for a recycled row.
            categoryHolder.checkBox.setOnCheckedChangeListener(null);
            // An empty category never shows checked, even though containsAll of an empty list is
            // true.
            categoryHolder.checkBox.setChecked(!category.items.isEmpty() && selectedItems.containsAll(category.items));
            categoryHolder.checkBox.setOnCheckedChangeListener((button, checked) -> setCategoryChecked(category, checked));
            categoryHolder.itemView.setOnClickListener(v -> {
                if (expandableAdapter != null) {
                    // The position is read at tap time because the row may have moved since it was
                    // bound.
                    expandableAdapter.toggleGroup(holder.getAdapterPosition());
                }
            });
            return;
        }
        ScanItem item = (ScanItem) category.items.get(listPosition.childPos);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Falls back to the path when the item has no name.
        itemHolder.titleText.setText(item.name != null ? item.name : item.path);
        itemHolder.sizeText.setText(FileSizeFormatter.formatSize(1, item.size.get()));
        // The same detach-then-set order as the category box, so binding never changes the
        // selection.
        itemHolder.checkBox.setOnCheckedChangeListener(null);
        itemHolder.checkBox.setChecked(selectedItems.contains(item));
        itemHolder.checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                selectedItems.add(item);
            } else {
                selectedItems.remove(item);
            }
            notifySelection();
        });
        // With the developer switch "Show Junk Paths" on, a tap on the row lists the item's path.
        itemHolder.itemView.setOnClickListener(v -> {
            SharedPreferences preferences = v.getContext().getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
            // When the setting was never stored, it defaults to the debug flag.
            if (preferences.getBoolean("show_junk_paths_enabled", RangeFormatter.isDebugEnabled())) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(item.path);
                Bundle arguments = new Bundle();
                arguments.putStringArrayList("paths", paths);
                ScanJunkActivity.PathListDialog dialog = new ScanJunkActivity.PathListDialog();
                dialog.setArguments(arguments);
                // The row's context must be a ScanJunkActivity, otherwise this cast throws.
                dialog.showSafely((ScanJunkActivity) v.getContext(), "PathListDialog");
            }
        });
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView sizeText;
        public final TextView usageAccessHint;
        public final CheckBox checkBox;

        public CategoryViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_junk_title);
            sizeText = view.findViewById(R.id.tv_junk_size);
            usageAccessHint = view.findViewById(R.id.tv_usage_access_hint);
            checkBox = view.findViewById(R.id.cb_junk);
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView sizeText;
        public final CheckBox checkBox;

        public ItemViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_junk_title);
            sizeText = view.findViewById(R.id.tv_junk_size);
            checkBox = view.findViewById(R.id.cb_junk);
        }
    }
}
