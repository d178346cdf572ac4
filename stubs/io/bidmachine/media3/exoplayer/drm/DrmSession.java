// Stand-in for the DrmSession of BidMachine's bundled media3 copy.
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSession {
}
