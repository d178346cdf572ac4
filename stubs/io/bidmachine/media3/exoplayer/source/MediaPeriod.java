// Stand-in for BidMachine's bundled media3 MediaPeriod (an outside SDK no registry serves); the
// code only passes it on.
package io.bidmachine.media3.exoplayer.source;

/** One loadable period of a media source. */
public interface MediaPeriod {
}
