// Stand-in for BidMachine's LazyValue (an outside SDK no registry serves).
package io.bidmachine.utils.lazy;

/** A value made when first asked for. */
public interface LazyValue<T> {
    T get();
}
