package expandable;

import androidx.recyclerview.widget.RecyclerView;

/** Expands and collapses the groups of a flattened list and tells the adapter what changed. */
public final class ExpandableItemAdapter {
    public final ExpandableGroupManager groupManager;
    public final RecyclerView.Adapter<?> adapter;

    public ExpandableItemAdapter(ExpandableGroupManager groupManager, RecyclerView.Adapter<?> adapter) {
        this.groupManager = groupManager;
        this.adapter = adapter;
    }

    public final boolean isExpanded(int groupIndex) {
        return ((boolean[]) groupManager.expandedStates)[groupIndex];
    }

    /** Expands a collapsed group and collapses an expanded one; returns the new state. */
    public final boolean toggleGroup(int flatPosition) {
        ExpandableListPosition position = groupManager.getExpandableListPosition(flatPosition);
        int groupIndex = position.groupPos;
        boolean[] states = (boolean[]) groupManager.expandedStates;
        int childCount = groupManager.getGroup(position).items.size();
        int groupFlat = groupManager.flatPositionOfGroupIndex(groupIndex);
        states[groupIndex] = !states[groupIndex];
        if (childCount > 0) {
            if (states[groupIndex]) {
                adapter.notifyItemRangeInserted(groupFlat + 1, childCount);
            } else {
                adapter.notifyItemRangeRemoved(groupFlat + 1, childCount);
            }
        }
        adapter.notifyItemChanged(groupFlat);
        return states[groupIndex];
    }
}
