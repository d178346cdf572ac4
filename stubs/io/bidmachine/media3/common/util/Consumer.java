// Stand-in for BidMachine's internal class io.bidmachine.media3.common.util.Consumer (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine.media3.common.util;

/** Takes one value. */
public interface Consumer<T> {
    void accept(T value);
}
