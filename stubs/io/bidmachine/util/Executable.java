// Stand-in for BidMachine's util Executable callback (an outside SDK no registry serves).
package io.bidmachine.util;

/** Work run with one argument. */
public interface Executable {
    void execute(Object value);
}
