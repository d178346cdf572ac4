/*
 * Hands one fixed CompressResult to each CompressListener's onItemCompleted when passed to
 * listeners.forEach; CompressTask uses it after both successful and failed transcodes.
 */
package videocompress.work;

import java.util.function.Consumer;

import videocompress.model.CompressResult;

public final class ItemCompletedNotifier implements Consumer {
    public final CompressResult result;

    public ItemCompletedNotifier(CompressResult compressResult) {
        this.result = compressResult;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((VideoCompressController.CompressListener) obj).onItemCompleted(this.result);
    }
}
