package app.screencheck;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.screencheck.ui.activity.ScreenCheckActivity;

/**
 * Ends the palette's fade-in: the palette is shown and taps are taken again.
 */
public final class PaletteAnimatorListener extends AnimatorListenerAdapter {
    public final ScreenCheckActivity activity;

    public PaletteAnimatorListener(ScreenCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.paletteShown = true;
        activity.animating = false;
    }
}
