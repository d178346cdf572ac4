package videocompress.model;

import java.io.Serializable;

import videomodel.CompressPreviewItem;

/**
 * The outcome of compressing one video: the source item, and on success the output file with
 * its size in bytes and frame size; on failure the error message.
 */
public class CompressResult implements Serializable {
    public CompressPreviewItem item;
    public boolean success;
    public String errorMessage;
    public long size;
    public int width;
    public int height;
    public String outputPath;

    public static CompressResult of(CompressPreviewItem item, int height, int width, long size, String outputPath) {
        CompressResult result = new CompressResult();
        result.item = item;
        result.success = true;
        result.height = height;
        result.width = width;
        result.size = size;
        result.outputPath = outputPath;
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public long getCompressedSize() {
        return size;
    }
}
