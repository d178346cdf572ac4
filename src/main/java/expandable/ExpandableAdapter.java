package expandable;

import java.util.List;

import common.adapter.SectionedAdapter;

/**
 * Finds the group and child of a flat row in a list of groups, each a title row followed by its
 * children (the groups know their child count).
 */
public final class ExpandableAdapter {

    /** A row: its group, and its child in it, or -1 for the group's title row. */
    public static final class ExpandableListPosition {
        public final int groupIndex;
        public final int childIndex;

        public ExpandableListPosition(int groupIndex, int childIndex) {
            this.groupIndex = groupIndex;
            this.childIndex = childIndex;
        }
    }

    public static final class PositionFinder {
        /** Group -1 for a row past the end. */
        public static ExpandableListPosition find(int position, List groups) {
            int start = 0;
            for (int i = 0; i < groups.size(); i++) {
                int size = ((SectionedAdapter.ItemGroup) groups.get(i)).getItemCount();
                if (position == start) {
                    return new ExpandableListPosition(i, -1);
                }
                if (position <= start + size) {
                    return new ExpandableListPosition(i, position - start - 1);
                }
                start += size + 1;
            }
            return new ExpandableListPosition(-1, -1);
        }
    }
}
