// Stand-in for BidMachine's internal class io.bidmachine.y0_2 (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine;

public final class y0_2 {
    private y0_2() {
    }

    /** Why loading from the remote failed. */
    public static class b_2 {
    }

    /** Told when loading from the remote failed. */
    public interface d_2 {
        void onLoadFromRemoteFailed(b_2 failure);
    }
}
