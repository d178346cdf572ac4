/*
 * Follows the main screen's graffiti animation: the activity's graffitiShown flag is set as soon
 * as it starts, and when it ends an ActionRunnable is scheduled to run half a second later.
 */
package app.telsara;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

import fancy.lib.telsara.ui.activity.TelsaRaMainActivity;

import app.actions.ActionRunnable;

public final class TelsaRaAnimationListener extends AnimatorListenerAdapter {
    public final TelsaRaMainActivity activity;

    public TelsaRaAnimationListener(TelsaRaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.graffitiShown = true;
    }

    /**
     * new Handler() uses the calling thread's looper, the one the animator calls back on.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // Continue with the next step half a second after the animation ends.
        new Handler().postDelayed(new ActionRunnable(this, 27), 500L);
    }
}
