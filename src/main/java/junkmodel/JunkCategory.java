package junkmodel;

import java.util.List;

import expandable.ExpandableGroup;

/** One category of the junk list, shown as an expandable group of its scan items. */
public final class JunkCategory extends ExpandableGroup<Object> {
    public final int category;
    public long size;

    public JunkCategory(int category, String title, List items) {
        super(title, items);
        this.category = category;
    }
}
