/*
 * Runnable that carries one photo's index and its size before and after compression and, when run,
 * passes them to the compressing activity's showResult.
 */
package app.jalrivia;

import fancy.lib.jalrivia.ui.activity.PhotoCompressingActivity;

public final class CompressTask implements Runnable {
    public final PhotoCompressingActivity activity;
    public final int index;
    public final long originalSize;
    public final long compressedSize;

    public CompressTask(PhotoCompressingActivity photoCompressingActivity, int index, long originalSize, long compressedSize) {
        this.activity = photoCompressingActivity;
        this.index = index;
        this.originalSize = originalSize;
        this.compressedSize = compressedSize;
    }

    @Override
    public final void run() {
        PhotoCompressingActivity photoCompressingActivity = this.activity;
        int index = this.index;
        long originalSize = this.originalSize;
        long compressedSize = this.compressedSize;
        int defaultValue = PhotoCompressingActivity.DEFAULT_VALUE;
        // The values were captured as final fields at construction, so later changes by the caller
        // don't change what is shown.
        photoCompressingActivity.showResult(index, originalSize, compressedSize);
    }
}
