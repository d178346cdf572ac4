/*
 * Shows groups and their children as one flat list. Counts, view types and positions all come from
 * an ExpandableGroupManager, which also holds the expanded flag of each group. Subclasses supply
 * the holders and the binding. The adapter maps each flat position to a group or child row and
 * forwards it to those hooks. A tap on a group row builds an ExpandableItemAdapter over the
 * current manager, which flips the flag and sends the insert or remove notifications.
 */
package expandableadapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import expandable.ExpandableGroup;
import expandable.ExpandableGroupManager;
import expandable.ExpandableItemAdapter;
import expandable.ExpandableListPosition;
import expandableviews.BaseChildViewHolder;
import expandableviews.BaseGroupViewHolder;

/**
 * A RecyclerView adapter over groups and their children, drawn as one flat list: group rows,
 * each followed by its children while it is expanded. A tap on a group row toggles it.
 */
public abstract class ExpandableRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setGroups replaces this manager as a whole, so any expand states set before the call are
     * lost.
     */
    public ExpandableGroupManager expandableList;

    public ExpandableRecyclerViewAdapter() {
        // With null groups the adapter starts over an empty list, so getItemCount returns whatever
        // the manager reports for no groups.
        this(null);
    }

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup<?>> groups) {
        setGroups(groups, false);
    }

    /** Replaces the groups, each starting expanded or collapsed as asked. */
    @SuppressWarnings("unchecked")
    public void setGroups(List<? extends ExpandableGroup<?>> groups, boolean expanded) {
        // A null list becomes an empty one, so later calls never get a null group list.
        expandableList = new ExpandableGroupManager(groups == null ? new ArrayList<ExpandableGroup<?>>() : groups, expanded);
    }

    public List getGroups() {
        return (List) expandableList.groups;
    }

    public boolean isGroupExpanded(int groupIndex) {
        return ((boolean[]) expandableList.expandedStates)[groupIndex];
    }

    /** Rebinds every row so each group row shows its current expand state. */
    public void refreshExpandState() {
        // Only change notifications are sent here. Rows are neither inserted nor removed, so this
        // does not show or hide children.
        notifyItemRangeChanged(0, getItemCount());
    }

    public abstract BaseGroupViewHolder onCreateGroupViewHolder(ViewGroup parent);

    public abstract BaseChildViewHolder onCreateChildViewHolder(ViewGroup parent);

    public abstract void onBindGroupViewHolder(BaseGroupViewHolder holder, int groupPosition, ExpandableGroup group);

    public abstract void onBindChildViewHolder(BaseChildViewHolder holder, int groupPosition, ExpandableGroup group, int childPosition);

    @Override
    public int getItemCount() {
        return expandableList.getVisibleItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is whatever the manager puts in the position's type field.
        // onCreateViewHolder treats everything except GROUP as a child.
        return expandableList.getExpandableListPosition(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != ExpandableListPosition.GROUP) {
            return onCreateChildViewHolder(parent);
        }
        final BaseGroupViewHolder holder = onCreateGroupViewHolder(parent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at creation, because rows
                // shift whenever a group above expands or collapses.
                int position = holder.getAdapterPosition();
                // NO_POSITION means the holder no longer maps to a row, so there is nothing to
                // toggle.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // toggleGroup flips the flag and notifies the range just after the group row. For
                // example, expanding a group at flat position 3 that has 2 children inserts rows 4
                // to 5 and then rebinds row 3. The new state it returns picks expand or collapse
                // on the holder.
                if (new ExpandableItemAdapter(expandableList, ExpandableRecyclerViewAdapter.this).toggleGroup(position)) {
                    holder.expand();
                } else {
                    holder.collapse();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // One lookup gives the group index, the row type and the child index, and the group is
        // fetched through that same position.
        ExpandableListPosition listPosition = expandableList.getExpandableListPosition(position);
        ExpandableGroup group = expandableList.getGroup(listPosition);
        if (listPosition.type == ExpandableListPosition.GROUP) {
            onBindGroupViewHolder((BaseGroupViewHolder) holder, listPosition.groupPos, group);
        } else {
            onBindChildViewHolder((BaseChildViewHolder) holder, listPosition.groupPos, group, listPosition.childPos);
        }
    }
}
