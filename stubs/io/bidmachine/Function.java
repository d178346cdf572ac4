// Stand-in for BidMachine's Function callback (an outside SDK no registry serves).
package io.bidmachine;

public interface Function<T, R> {
    R apply(T input);
}
