// Stand-in for BidMachine's internal ad listener relay BidMachineAd$d (an outside SDK no registry
// serves). Only the members the app calls.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public class BidMachineAd$d {
    public BMError lastError;

    /** The ad reported an error. */
    public static void b(BidMachineAd$d relay, BMError error) {
        relay.lastError = error;
    }
}
