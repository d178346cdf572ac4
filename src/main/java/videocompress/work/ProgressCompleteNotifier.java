/*
 * Reports 100 percent progress for one item to each listener; CompressTask sends it for items kept
 * uncompressed because the estimate saves too little.
 */
package videocompress.work;

import java.util.function.Consumer;

import videomodel.CompressPreviewItem;

public final class ProgressCompleteNotifier implements Consumer {
    public final CompressPreviewItem item;

    public ProgressCompleteNotifier(CompressPreviewItem compressPreviewItem) {
        this.item = compressPreviewItem;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((VideoCompressController.CompressListener) obj).onItemProgress(this.item,100);
    }
}
