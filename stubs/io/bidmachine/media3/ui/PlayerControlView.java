// Stand-in for BidMachine's bundled media3 PlayerControlView (an outside SDK no registry
// serves); a, b_2.f, e_2.c and h_2.f are its internal click handlers under their shipped names.
package io.bidmachine.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Player controls that pass a click on one of their buttons to the listener. */
public class PlayerControlView extends FrameLayout {
    public View.OnClickListener controlClickListener;

    public PlayerControlView(Context context) {
        super(context);
    }

    public static void a(PlayerControlView view, View clicked) {
        if (view.controlClickListener != null) {
            view.controlClickListener.onClick(clicked);
        }
    }

    /** The listener of the settings buttons of a control view. */
    public static class e_2 {
        public final PlayerControlView outer;

        public e_2(PlayerControlView outer) {
            this.outer = outer;
        }

        public static void c(e_2 listener, View clicked) {
            a(listener.outer, clicked);
        }
    }

    /** The listener of the playback buttons of a control view. */
    public static class b_2 {
        public final PlayerControlView outer;

        public b_2(PlayerControlView outer) {
            this.outer = outer;
        }

        public static void f(b_2 listener, View clicked) {
            a(listener.outer, clicked);
        }
    }

    /** The listener of the track and speed lists of a control view. */
    public static class h_2 {
        public final PlayerControlView outer;

        public h_2(PlayerControlView outer) {
            this.outer = outer;
        }

        public static void f(h_2 listener, View clicked) {
            a(listener.outer, clicked);
        }
    }
}
