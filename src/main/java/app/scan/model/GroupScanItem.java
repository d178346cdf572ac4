/*
 * Scan item with type code 4 holding a sub-item list that starts empty and is never replaced.
 */
package app.scan.model;

import java.util.ArrayList;

public final class GroupScanItem extends ScanItem {
    public final ArrayList subItems;

    public GroupScanItem() {
        super(4);
        subItems = new ArrayList();
    }
}
