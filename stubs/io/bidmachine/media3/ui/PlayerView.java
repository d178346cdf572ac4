// Stand-in for BidMachine's internal class io.bidmachine.media3.ui.PlayerView; only the members the code calls, which have nothing to do here.
package io.bidmachine.media3.ui;

import android.graphics.Bitmap;

public class PlayerView {
    public static void a(PlayerView view, Bitmap artwork) {
    }
}
