// Stand-in for BidMachine's NetworkAdUnit: one ad unit of a mediated network.
package io.bidmachine;

public class NetworkAdUnit {
    private final String id;

    public NetworkAdUnit(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
