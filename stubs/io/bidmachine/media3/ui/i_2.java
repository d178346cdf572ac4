// Stand-in for BidMachine's internal class io.bidmachine.media3.ui.i_2; only the members the code calls, which have nothing to do here.
package io.bidmachine.media3.ui;

import android.animation.ValueAnimator;
import android.view.View;

public class i_2 {
    public static void m(i_2 listener) {
    }

    public static void i(i_2 listener) {
    }

    public static void k(i_2 listener, View clicked) {
    }

    public static void e(i_2 listener, ValueAnimator animator) {
    }

    public static void h(i_2 listener, ValueAnimator animator) {
    }
}
