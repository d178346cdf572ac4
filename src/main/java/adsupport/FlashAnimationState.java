package adsupport;

import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The state of a button's sweeping flash: the band being drawn, where it is, and whether it is
 * pausing between passes. resumeRunnable ends the pause and redraws.
 */
public final class FlashAnimationState {
    public View view;
    public Paint paint;
    public Path path;
    public int step;
    public int offset;
    public boolean enabled;
    public boolean firstRun = true;
    public boolean waiting;

    public final Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            waiting = false;
            if (view != null) {
                view.invalidate();
            }
        }
    };
}
