/*
 * Runs when the hide animation ends. It records that the info panel is now hidden and clears
 * isZoomedIn, which lets the toggle listener accept the next tap.
 */
package app.applock.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.applock.ui.activity.BreakInAlertDetailActivity;

public final class BreakInAlertDetailHideListener extends AnimatorListenerAdapter {
    public final BreakInAlertDetailActivity activity;

    public BreakInAlertDetailHideListener(BreakInAlertDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        BreakInAlertDetailActivity activity = this.activity;
        activity.showInfoOnStart = false;
        activity.isZoomedIn = false;
    }
}
