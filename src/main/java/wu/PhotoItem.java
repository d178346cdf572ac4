package wu;

import android.net.Uri;

import java.io.File;

import app.photo.PhotoViewFragment;

/**
 * One photo on the device: its media id, file and size. Two items are the same photo when id and
 * path match, so sets of selected photos hold each photo once.
 */
public class PhotoItem implements PhotoViewFragment.PhotoInfo {
    public final long id;
    public final String path;
    public final long size;
    public final long dateModified;
    public final int width;
    public final int height;
    public final Uri source;
    /** The compressed copy made for the photo compress preview, and its size; null until made. */
    public String compressedPath;
    public long compressedSize;

    public PhotoItem(long id, String path, long size, long dateModified, int width, int height) {
        this.id = id;
        this.path = path;
        this.size = size;
        this.dateModified = dateModified;
        this.width = width;
        this.height = height;
        this.source = Uri.fromFile(new File(path));
    }

    @Override
    public String getDisplayName() {
        return new File(path).getName();
    }

    @Override
    public long getLastModified() {
        return dateModified;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PhotoItem && ((PhotoItem) o).id == id && ((PhotoItem) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + Long.hashCode(id);
    }
}
