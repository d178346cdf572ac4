// Stand-in for BidMachine's internal class io.bidmachine.utils.ThrowableRunnable (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine.utils;

/** A task that may throw. */
public interface ThrowableRunnable {
    void run() throws Throwable;
}
