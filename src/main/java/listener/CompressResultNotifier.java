/*
 * Applied to each compress listener in turn, it calls that listener's item-completed callback with
 * the one stored result.
 */
package listener;

import java.util.function.Consumer;

import videocompress.model.CompressResult;
import videocompress.work.VideoCompressController;

/**
 * Hands one compress result to each listener it is applied to.
 */
public final class CompressResultNotifier implements Consumer {
    public final CompressResult result;
    public final int mode;

    public CompressResultNotifier(CompressResult result, int mode) {
        this.result = result;
        this.mode = mode;
    }

    /**
     * Each listener gets the same result object; an argument that is not a compress listener
     * throws ClassCastException at the cast.
     */
    @Override
    public final void accept(Object obj) {
        ((VideoCompressController.CompressListener) obj).onItemCompleted(this.result);
    }
}
