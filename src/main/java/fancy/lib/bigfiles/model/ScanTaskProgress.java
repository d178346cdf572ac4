package fancy.lib.bigfiles.model;

/** How far a big files scan is: done of total files, the last one at filePath. */
public final class ScanTaskProgress {
    public final int total;
    public final int done;
    public final String filePath;

    public ScanTaskProgress(int total, int done, String filePath) {
        this.total = total;
        this.done = done;
        this.filePath = filePath;
    }
}
