/*
 * Toggles the break-in alert detail screen between showing and hiding its title bar and intruder
 * info panel, with a 300 ms animation. isZoomedIn works as an in-progress guard: it is set here
 * and cleared by the hide or show end listener, which also flips showInfoOnStart.
 */
package app.applock.listener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.BreakInAlertDetailActivity;

public final class BreakInAlertDetailToggleListener implements View.OnClickListener {
    public final BreakInAlertDetailActivity activity;

    public BreakInAlertDetailToggleListener(BreakInAlertDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BreakInAlertDetailActivity activity = this.activity;
        // Taps that arrive while an animation runs are ignored.
        if (!activity.isZoomedIn) {
            activity.isZoomedIn = true;

            AnimatorSet animSet = new AnimatorSet();
            animSet.setDuration(300);
            animSet.setInterpolator(new AccelerateDecelerateInterpolator());

            if (activity.showInfoOnStart) { // Hide info panel

                // Moves the title bar up by its own height and the info panel down by its own
                // height, so both leave the screen; for example, a 56 px title bar ends at
                // translationY -56.
                ObjectAnimator titleBarSlideOut = ObjectAnimator.ofFloat(activity.titleBar, View.TRANSLATION_Y, 0, -activity.titleBar.getHeight());

                View view1 = activity.intruderInfoLayout;
                ObjectAnimator infoPanelSlideOut = ObjectAnimator.ofFloat(view1, View.TRANSLATION_Y, 0, view1.getHeight());

                animSet.playTogether(titleBarSlideOut, infoPanelSlideOut);
                animSet.addListener(new BreakInAlertDetailHideListener(activity));
            } else {
                // Slide in info panel

                TitleBar titleBar = activity.titleBar;
                // A single-value animator starts from the view's current translation, so both
                // views return to 0 from wherever the hide left them.
                ObjectAnimator titleBarSlideIn = ObjectAnimator.ofFloat(titleBar, View.TRANSLATION_Y, 0);

                View infoPanel = activity.intruderInfoLayout;
                ObjectAnimator infoPanelSlideIn = ObjectAnimator.ofFloat(infoPanel, View.TRANSLATION_Y, 0);

                animSet.playTogether(titleBarSlideIn, infoPanelSlideIn);
                animSet.addListener(new BreakInAlertDetailShowListener(activity));
            }

            animSet.start();
        }
    }
}
