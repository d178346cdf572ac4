/*
 * Turns a progress fraction into a whole percent for each listener's onItemProgress, truncating:
 * 0.456 gives 45.6 and then 45, and 1.0 gives 100.
 */
package videocompress.work;

import java.util.function.Consumer;

import videomodel.CompressPreviewItem;

public final class ProgressNotifier implements Consumer {
    public final CompressPreviewItem item;
    public final float progress;

    public ProgressNotifier(CompressPreviewItem compressPreviewItem, float f10) {
        this.item = compressPreviewItem;
        this.progress = f10;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((VideoCompressController.CompressListener) obj)
                .onItemProgress(this.item, (int) (this.progress * 100.0f));
    }
}
