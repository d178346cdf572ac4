// Stand-in for the metadata type of the media3 copy bundled with BidMachine (not served by the
// registry): the type only, as the bundled player's listener calls pass it on.
package io.bidmachine.media3.common;

public final class Metadata {
}
