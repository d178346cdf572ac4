package fancy.lib.videocompress.ui.activity;

import java.util.function.Consumer;

/**
 * Consumer that ignores its argument, for callers that need a callback but no result.
 */
public final class BooleanResultConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        // The result is not used.
    }
}
