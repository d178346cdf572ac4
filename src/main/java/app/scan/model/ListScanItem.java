/*
 * Scan item with type code 1 whose items list starts empty and may be replaced.
 */
package app.scan.model;

import java.util.ArrayList;

public final class ListScanItem extends ScanItem {
    public ArrayList items = new ArrayList();

    public ListScanItem() {
        super(1);
    }
}
