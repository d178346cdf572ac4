// Stand-in for BidMachine's Executable callback (an outside SDK no registry serves).
package io.bidmachine;

/** Work run with one argument. */
public interface Executable {
    void execute(Object value);
}
