/*
 * A RecyclerView adapter that flattens an optional header and a list of groups into rows. With a
 * header, row 0 is the header and every later position is shifted down by one before
 * PositionHelper maps it to a group and a child, where child -1 means the group's title row.
 * getItemViewType and onBindViewHolder run the same mapping. onCreateViewHolder and
 * onBindViewHolder hand each row kind to the matching abstract hook a subclass implements. Every
 * element of groups must be a SectionedAdapter.ItemGroup, since counting and resolving both cast
 * to it.
 */
package groupedlist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import common.adapter.SectionedAdapter;

/**
 * A list of groups, each a title row followed by its children, with an optional header row on
 * top. The groups know their child count (SectionedAdapter.ItemGroup).
 */
public abstract class GroupedAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These three values are returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int VIEW_TYPE_GROUP = 1;
    public static final int VIEW_TYPE_CHILD = 2;
    public static final int VIEW_TYPE_HEADER = 3;

    /**
     * A raw list whose elements are cast to ItemGroup on every count and lookup.
     */
    public List groups = new ArrayList();
    /**
     * A non-null header adds one row at position 0 and is passed unchanged to
     * onBindHeaderViewHolder.
     */
    public Object header;

    public final Object getGroup(int index) {
        // Out-of-range indexes, including the -1 of a row past the end, return null instead of
        // throwing.
        return index >= 0 && index < groups.size() ? groups.get(index) : null;
    }

    public final boolean hasHeader() {
        return header != null;
    }

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, Object header);

    public abstract void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition);

    @Override
    public int getItemCount() {
        int count = hasHeader() ? 1 : 0;
        for (Object group : groups) {
            // Each group adds its children plus one title row; a header with groups of 2 and 0
            // children gives 1 + 3 + 1 = 5.
            count += ((SectionedAdapter.ItemGroup) group).getItemCount() + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader()) {
            if (position == 0) {
                return VIEW_TYPE_HEADER;
            }
            // Rebases the position to the header-less numbering that PositionHelper expects.
            position--;
        }
        return PositionHelper.resolve(position, groups).childIndex < 0 ? VIEW_TYPE_GROUP : VIEW_TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent);
        }
        // Any type other than header or group, including an unknown one, gets a child holder.
        return viewType == VIEW_TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (hasHeader()) {
            if (position == 0) {
                onBindHeaderViewHolder(holder, header);
                return;
            }
            position--;
        }
        // A position past the end resolves to group -1 and child -1, which takes the group-title
        // branch with index -1.
        ItemPosition p = PositionHelper.resolve(position, groups);
        if (p.childIndex < 0) {
            onBindGroupViewHolder(holder, p.groupIndex);
        } else {
            onBindChildViewHolder(holder, p.groupIndex, p.childIndex);
        }
    }

    /**
     * A row: its group, and its child in the group, or -1 for the group's title row.
     */
    public static final class ItemPosition {
        public final int groupIndex;
        public final int childIndex;

        public ItemPosition(int groupIndex, int childIndex) {
            this.groupIndex = groupIndex;
            this.childIndex = childIndex;
        }
    }

    public static final class PositionHelper {
        /**
         * The row at a flat position (header not counted); group -1 for a position past the end.
         */
        public static ItemPosition resolve(int position, List groups) {
            // start is the flat position of the current group's title row.
            int start = 0;
            for (int i = 0; i < groups.size(); i++) {
                int size = ((SectionedAdapter.ItemGroup) groups.get(i)).getItemCount();
                if (position == start) {
                    return new ItemPosition(i, -1);
                }
                // With groups of 2 and 3 children, position 0 is group 0's title, 1 and 2 are its
                // children 0 and 1, 3 is group 1's title, 4 to 6 are its children 0 to 2, and 7
                // gives (-1, -1).
                if (position <= start + size) {
                    return new ItemPosition(i, position - start - 1);
                }
                // Skips this group's title row and its children to reach the next group's title.
                start += size + 1;
            }
            return new ItemPosition(-1, -1);
        }
    }
}
