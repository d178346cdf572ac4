// Stand-in for BidMachine's bundled media3 LegacyPlayerControlView (an outside SDK no registry
// serves); a is its internal show call under the shipped name.
package io.bidmachine.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Player controls that can be shown and hidden. */
public class LegacyPlayerControlView extends FrameLayout {
    public LegacyPlayerControlView(Context context) {
        super(context);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public static void a(LegacyPlayerControlView view) {
        view.show();
    }
}
