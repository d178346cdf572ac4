/*
 * Reads a video's width, height, duration and rotation through MediaMetadataRetriever, and
 * estimates an output size for compression levels 1 to 3 from the frame size and duration.
 * readMetadata returns null when the file is absent or a required key is empty; estimateSize
 * scales width × height × 2 by a per-level factor and multiplies by the duration.
 */
package app.media2;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import handlers.IndexedHandler;

import java.io.File;
import java.io.IOException;

import v4.IndexedTask;

import videocompress.model.VideoInfo;

public final class MediaProbe {
    public static final IndexedTask pool = new IndexedTask(11);

    public static final IndexedHandler lock = new IndexedHandler(6);

    /**
     * Non-numeric values are not caught, so parsing can throw NumberFormatException to the caller.
     */
    public static VideoInfo readMetadata(String filePath) {
        if (!new File(filePath).exists()) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String widthStr, heightStr, bitrateStr, durationStr, rotationStr;
        try {
            retriever.setDataSource(filePath);
            widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            bitrateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Rotation applied to video frame (degrees). Absent => no rotation.
            rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        } finally {
            // Releasing in finally frees the retriever even when setDataSource throws; an
            // IOException from release is ignored.
            try { retriever.release(); } catch (IOException ignored) {}
        }
        // Rotation is the only optional key; if any of the other four is missing the result is
        // null.
        if (TextUtils.isEmpty(widthStr) || TextUtils.isEmpty(heightStr) || TextUtils.isEmpty(bitrateStr) || TextUtils.isEmpty(durationStr)) {
            return null;
        }
        int width = Integer.parseInt(widthStr);
        int height = Integer.parseInt(heightStr);
        // The bitrate must be numeric, but its value is not used.
        Integer.parseInt(bitrateStr);
        long duration = Long.parseLong(durationStr);
        int rotation = rotationStr == null ? 0 : Integer.parseInt(rotationStr);
        return new VideoInfo(width, height, duration, rotation);
    }

    // w * h * 2 is multiplied in int arithmetic before the factor is applied.
    public static int computeBytes(float δ, int w, int h) {
        return (int) (w * h * 2 * δ);
    }

    /**
     * At level 1, 1920×1080 and 10000 ms, computeBytes gives 8294400, dividing by 1024 gives 8100,
     * and ×10000/8 gives 10125000. Dividing by 1024 first truncates before the multiply.
     */
    public static long estimateSize(int w, int h, int compressLevel, long durationMs) {
        long kbs = switch (compressLevel) {
            case 1 -> {
                long bytes = computeBytes(2.0f, w, h);
                yield  (bytes / 1024) * durationMs / 8;
            }
            case 2 -> {
                long bytes = computeBytes(1.0f, w, h);
                yield (bytes / 1024) * durationMs / 8;
            }
            case 3 -> {
                // Both sides are halved only if neither half drops below 360.
                int scaledW = (w / 2 >= 360 && h / 2 >= 360) ? w / 2 : w;
                int scaledH = (w / 2 >= 360 && h / 2 >= 360) ? h / 2 : h;
                // For 1920×1080 the sides become 960×540; for 640×480 the halves 320×240 are too
                // small, so the full size is kept.
                long  bytes = computeBytes(0.5f, scaledW, scaledH);
                yield  (bytes / 1024) * durationMs / 8;
            }
            // Any level other than 1, 2 or 3 is rejected here.
            default ->
                    throw new IllegalArgumentException("Invalid CompressLevel:" + compressLevel);
        };

        return kbs;
    }
}
