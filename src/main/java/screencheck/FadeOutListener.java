package screencheck;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.screencheck.ui.activity.ScreenCheckActivity;

/** Ends the main view's fade-out: the view counts as hidden and the screen takes input again. */
public final class FadeOutListener extends AnimatorListenerAdapter {
    public final ScreenCheckActivity activity;

    public FadeOutListener(ScreenCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mainVisible = false;
        activity.animating = false;
    }
}
