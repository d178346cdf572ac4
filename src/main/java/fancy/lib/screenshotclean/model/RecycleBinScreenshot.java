package fancy.lib.screenshotclean.model;

/**
 * A screenshot moved into the recycle bin: the file is kept there under fileName until restored
 * to originalPath or cleaned.
 */
public class RecycleBinScreenshot {
    public final long id;
    public final String fileName;
    public final String originalPath;
    // When it was moved to the recycle bin
    public final long timestamp;
    public final int width;
    public final int height;
    public final long size;
    public final long dateTaken;

    public RecycleBinScreenshot(long id, String fileName, String originalPath, long timestamp, int width, int height, long size, long dateTaken) {
        this.id = id;
        this.fileName = fileName;
        this.originalPath = originalPath;
        this.timestamp = timestamp;
        this.width = width;
        this.height = height;
        this.size = size;
        this.dateTaken = dateTaken;
    }
}
