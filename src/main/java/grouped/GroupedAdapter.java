package grouped;

import java.util.List;

import groupedlist.GroupedAdapterBase;

/**
 * A grouped list adapter, with the lookups from a flat row position (header not counted) to a
 * group and a child in it; child -1 is the group's title row, group -1 a row past the end.
 */
public abstract class GroupedAdapter extends GroupedAdapterBase {

    public static final class ItemPosition {
        public final int group;
        public final int child;
        public final int groupIndex;
        public final int childIndex;

        public ItemPosition(int group, int child) {
            this.group = group;
            this.child = child;
            this.groupIndex = group;
            this.childIndex = child;
        }

        public static ItemPosition obtain(int position, List groups) {
            return PositionHelper.resolve(position, groups);
        }
    }

    public static final class PositionHelper {
        public static ItemPosition resolve(int position, List groups) {
            GroupedAdapterBase.ItemPosition p = GroupedAdapterBase.PositionHelper.resolve(position, groups);
            return new ItemPosition(p.groupIndex, p.childIndex);
        }
    }

    public static final class Position {
        public final int group;
        public final int child;

        public Position(int group, int child) {
            this.group = group;
            this.child = child;
        }
    }

    public static final class Positions {
        public static Position locate(int position, List groups) {
            ItemPosition p = PositionHelper.resolve(position, groups);
            return new Position(p.group, p.child);
        }
    }
}
