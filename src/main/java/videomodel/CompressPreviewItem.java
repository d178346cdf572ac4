package videomodel;

import androidx.recyclerview.widget.DiffUtil;

import java.io.Serializable;
import java.util.Objects;

import videocompress.model.CompressResult;

/**
 * A video offered for compression: its MediaStore id and file, size in bytes, date added and
 * duration in milliseconds, frame size and rotation in degrees.
 */
public class CompressPreviewItem implements Serializable {
    public final String id;
    public final String path;
    public final long size;
    public final long date;
    public long duration;
    public int width;
    public int height;
    public int rotation;
    /** Where the thumbnail is loaded from: the video file itself. */
    public final String thumb;
    /** The earlier compression of this video, or null when it was never compressed. */
    public CompressResult compressedInfo;

    public CompressPreviewItem(String id, String path, long size, long date, long duration, int width, int height) {
        this.id = id;
        this.path = path;
        this.size = size;
        this.date = date;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.thumb = path;
    }

    /** Rows are the same video when the ids match, and unchanged when file and size match. */
    public static class DiffCallback extends DiffUtil.ItemCallback<CompressPreviewItem> {
        @Override
        public boolean areItemsTheSame(CompressPreviewItem oldItem, CompressPreviewItem newItem) {
            return Objects.equals(oldItem.id, newItem.id);
        }

        @Override
        public boolean areContentsTheSame(CompressPreviewItem oldItem, CompressPreviewItem newItem) {
            return Objects.equals(oldItem.path, newItem.path) && oldItem.size == newItem.size
                    && oldItem.compressedInfo == newItem.compressedInfo;
        }
    }
}
