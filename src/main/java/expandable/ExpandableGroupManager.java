/*
 * Maps positions in a flattened list to group and child indices. In that list each group row is
 * followed by its child rows, but only while the group is expanded. Every method casts groups to a
 * List and expandedStates to a boolean[], so only the list constructor yields a working instance.
 * getGroupVisibleSize is the building block: flat offsets and totals are sums of it, and
 * getExpandableListPosition walks the same sums to find a row.
 */
package expandable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 将 一级列表 + 二级列表的 list，当做1个list来管理的Helper类。
 *
 */
public final class ExpandableGroupManager {

    public final Object groups;       //store groups
    public Serializable expandedStates;//store expanded states

    public ExpandableGroupManager() {
        this.groups = new HashMap<>();
        this.expandedStates = null;
    }

    public ExpandableGroupManager(List<? extends ExpandableGroup<?>> groups, boolean expandStatePreset) {
        this.groups = groups;
        // The states array is sized once here, so groups added to the list later have no entry,
        // and indexing them fails.
        expandedStates = new boolean[groups.size()];
        boolean[] tmp = (boolean[]) expandedStates;
        for (int i = 0; i < groups.size(); i++) {
            tmp[i] = expandStatePreset;
        }
    }

    public final ExpandableGroup getGroup(ExpandableListPosition pos) {
        return (ExpandableGroup) ((List) groups).get(pos.groupPos);
    }

    /**
     * 得到第 groupIndex 个 group 在扁平化列表时的 position。
     * 一级列表和二级列表作为 单一的 list，第几项
     */
    public final int flatPositionOfGroupIndex(int groupIndex) {
        // Sums the visible sizes of earlier groups. With group 0 expanded over 2 children (size 3)
        // and group 1 collapsed (size 1), group 2 starts at 3 + 1 = 4.
        int flatPosition = 0;
        for (int index = 0; index < groupIndex; index++) {
            flatPosition += getGroupVisibleSize(index);
        }
        return flatPosition;
    }

    /**
     * 得到这个group 最上面的一项 在扁平化列表里的 position
     */
    public final int flatPositionOf(ExpandableGroup group) {
        // If the group is not in the list, indexOf gives -1, the loop never runs, and the result
        // is 0.
        return flatPositionOfGroupIndex(((List) groups).indexOf(group));
    }

    /**
     * 得到可见的size：展开时为 1 + 子项数量，收起时为 1
     */
    public final int getGroupVisibleSize(int groupIndex) {
        if (((boolean[]) expandedStates)[groupIndex]) {
            return 1 + ((ExpandableGroup) ((List) groups).get(groupIndex)).items.size();
        } else {
            return 1;
        }
    }

    /**
     * 把扁平列表中的 position 转换为 ExpandableListPosition，
     * 记录了一级列表位置、二级列表位置和类型(GROUP 代表一级，CHILD 代表二级)
     *
     * @param flatPosition flat list
     */
    public final ExpandableListPosition getExpandableListPosition(int flatPosition) {
        int flatPositionOfIndex = 0;
        int groupSize = ((List) groups).size();
        for (int index = 0; index < groupSize; index++) {
            int visibleItemCount = getGroupVisibleSize(index);
            // Example: group 0 is expanded with 2 children. Flat 0 is GROUP 0, flat 2 is CHILD
            // with childPos 1 (2 - 0 - 1), and flat 3 fails both tests and moves on to group 1.
            if (flatPosition == flatPositionOfIndex) {
                ExpandableListPosition pos = ExpandableListPosition.obtain();
                pos.type = ExpandableListPosition.GROUP;
                pos.groupPos = index;
                pos.childPos = -1;
                pos.flatListPos = flatPosition;
                return pos;
            }
            if (flatPosition < flatPositionOfIndex + visibleItemCount) {
                ExpandableListPosition pos = ExpandableListPosition.obtain();
                pos.type = ExpandableListPosition.CHILD;
                pos.groupPos = index;
                pos.childPos = flatPosition - flatPositionOfIndex - 1;
                pos.flatListPos = flatPosition;
                return pos;
            }
            flatPositionOfIndex += visibleItemCount;
        }
        throw new RuntimeException("Unknown state, flatPosition: " + flatPosition
                + ", groupSize: " + ((List) groups).size() + ", visibleItemCount: " + getVisibleItemCount());
    }

    /**
     * 得到总的可见项数量
     */
    public final int getVisibleItemCount() {
        int total = 0;
        int groups = ((List) this.groups).size();
        for (int i = 0; i < groups; i++) {
            total += getGroupVisibleSize(i);
        }
        return total;
    }
}
