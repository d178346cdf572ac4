// Stand-in for BidMachine's internal class io.bidmachine.iab.mraid.MraidAdView (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine.iab.mraid;

import android.content.Context;
import android.widget.FrameLayout;

public class MraidAdView extends FrameLayout {
    public MraidAdView(Context context) {
        super(context);
    }

    public static void e(MraidAdView view, String url) {
    }
}
