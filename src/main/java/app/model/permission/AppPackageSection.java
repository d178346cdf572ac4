/*
 * Section header for an expandable list: it holds a section title and a separately stored item
 * count.
 */
package app.model.permission;

import expandable.ExpandableGroup;

public final class AppPackageSection extends ExpandableGroup<BasePackageItem> {
    public final int sectionSize;

    public AppPackageSection(int sectionSize, String sectionTitle) {
        // The group is built with a null item list, so sectionSize, not the group's items, carries
        // the count.
        super(sectionTitle, null);
        this.sectionSize = sectionSize;
    }
}
