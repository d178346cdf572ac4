// Stand-in for BidMachine's bundled media3 ListenerSet callbacks (an outside SDK no registry serves).
package io.bidmachine.media3.common.util;

import io.bidmachine.media3.common.FlagSet;

/** The callbacks a listener set runs on each of its listeners. */
public final class ListenerSet<T> {
    public interface Event<T> {
        void invoke(T listener);
    }

    public interface IterationFinishedEvent<T> {
        void invoke(T listener, FlagSet flags);
    }
}
