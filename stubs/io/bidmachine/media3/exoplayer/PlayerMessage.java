// Stand-in for the BidMachine SDK's PlayerMessage: a message for a player target, delivered once.
package io.bidmachine.media3.exoplayer;

public class PlayerMessage {
    private boolean delivered;

    public synchronized void markAsProcessed(boolean isDelivered) {
        delivered |= isDelivered;
    }

    public synchronized boolean isDelivered() {
        return delivered;
    }
}
