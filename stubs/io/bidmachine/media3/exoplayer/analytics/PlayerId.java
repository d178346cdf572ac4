// Stand-in for BidMachine's internal class io.bidmachine.media3.exoplayer.analytics.PlayerId (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine.media3.exoplayer.analytics;

/** Names the player a component works for. */
public final class PlayerId {
    public final String name;

    public PlayerId(String name) {
        this.name = name;
    }
}
