// Stand-in for BidMachine's bundled media3 DefaultTimeBar (an outside SDK no registry serves);
// a is an internal step under its shipped name, with nothing to do here.
package io.bidmachine.media3.ui;

public class DefaultTimeBar {
    public static void a(DefaultTimeBar bar) {
    }
}
