/*
 * Base of the scan result items, holding shared display, size and selection fields; the type code
 * set by each subclass tells them apart.
 */
package app.scan.model;

import java.util.concurrent.atomic.AtomicLong;

public class ScanItem {
    public String name;
    public String label;
    public String description;
    public String path;
    /**
     * AtomicLong lets the size be updated from several threads without locking.
     */
    public final AtomicLong size;
    public boolean selected;
    public final int type;
    public boolean enabled = false;
    public boolean hidden = false;

    public ScanItem(int type) {
        this.type = type;
        this.size = new AtomicLong(0);
    }
}
