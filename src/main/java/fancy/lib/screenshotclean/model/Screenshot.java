/*
 * Holds one screenshot found on the device as fixed values: its file path, its content Uri, its
 * byte size, its pixel width and height, and the time it was taken, with a getter for that time.
 */
package fancy.lib.screenshotclean.model;

import android.net.Uri;

/**
 * A screenshot image found on the device.
 */
public class Screenshot {
    public final String path;
    public final Uri uri;
    public final long size;
    public final int width;
    public final int height;
    public final long dateTaken;

    public Screenshot(String path, Uri uri, long size, int width, int height, long dateTaken) {
        this.path = path;
        this.uri = uri;
        this.size = size;
        this.width = width;
        this.height = height;
        this.dateTaken = dateTaken;
    }

    public long getDateTaken() {
        return dateTaken;
    }
}
