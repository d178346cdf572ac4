package cleanermodel;

import fancy.lib.melmerel.model.ScanResult;

/**
 * A row of the messenger cleaner's list: one kind of file the scan found.
 */
public final class CleanerItem {
    public final ScanResult result;

    public CleanerItem(ScanResult result) {
        this.result = result;
    }
}
