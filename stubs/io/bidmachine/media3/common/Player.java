// Stand-in for BidMachine's bundled media3 Player (an outside SDK no registry serves).
package io.bidmachine.media3.common;

/** A media player; its listeners are told of player events. */
public interface Player {
    interface Listener {
    }
}
