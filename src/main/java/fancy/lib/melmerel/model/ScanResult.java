package fancy.lib.melmerel.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The files of one kind that a messenger scan found, with their total size.
 */
public final class ScanResult {
    public final int type;
    public final List<FileInfo> files = new ArrayList<>();
    public long totalSize;

    public ScanResult(int type) {
        this.type = type;
    }
}
