/*
 * Starts or stops the disguise lock guide animation on each click of the next view.
 */
package app.applock.listener;

import android.animation.ObjectAnimator;
import android.view.View;

import fancy.lib.applock.ui.activity.DisguiseLockGuideActivity;
import fancy.lib.common.ui.view.TranslationView;

public final class DisguiseLockGuideNextListener implements View.OnClickListener {
    public final DisguiseLockGuideActivity activity;

    public DisguiseLockGuideNextListener(DisguiseLockGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DisguiseLockGuideActivity activity = this.activity;
        TranslationView translationView = activity.translationView;

        // A currentIndex of -1 marks a guide not yet started, so the view is flagged as playing
        // and its first animator is run; at any other index the click stops the animation instead.
        if (translationView.currentIndex == -1) {
            translationView.playing = true;
            translationView.currentIndex = 0;

            ((ObjectAnimator) translationView.animators.get(0)).start();
        } else {
            translationView.stopAnimation();
        }
    }
}
