/*
 * Tells each CompressListener, through listeners.forEach, that the given item is now being
 * compressed; CompressTask sends it right after setting currentItem.
 */
package videocompress.work;

import java.util.function.Consumer;

import videomodel.CompressPreviewItem;

public final class ItemStartedNotifier implements Consumer {
    public final CompressPreviewItem item;

    public ItemStartedNotifier(CompressPreviewItem compressPreviewItem) {
        this.item = compressPreviewItem;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((VideoCompressController.CompressListener) obj).onItemStarted(this.item);
    }
}
