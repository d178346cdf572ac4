// Stand-in for BidMachine's internal class io.bidmachine.BidToken (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine;

/** A bid token. */
public final class BidToken {
    public final String value;

    public BidToken(String value) {
        this.value = value;
    }
}
