/*
 * A group that keeps one expanded flag per child item, all false at first and changed through
 * setExpanded.
 */
package expandable;

import java.util.List;

/**
 * 封装 List 列表里的一级item的结构。用 boolean[] 记录每个子项的展开/收起状态
 *
 */
public class SimpleExpandableGroup<T> extends ExpandableGroupBase<T> {

    public SimpleExpandableGroup(String title, List<T> items) {
        super(title, items);
        // Sized from this.items, which the superclass has already made non-null; the array does
        // not grow if the list does.
        expanded = new boolean[this.items.size()];
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            expanded[i] = false;
        }
    }

    @Override
    public final void setExpanded(int childPosition, boolean expanded) {
        boolean[] array = this.expanded;
        if (expanded) {
            array[childPosition] = true;
        } else {
            array[childPosition] = false;
        }
    }
}
