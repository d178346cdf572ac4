/*
 * Sets the side message view's animating flag to true when an animation starts and back to false
 * when it ends.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.main.ui.view.NotificationSideMessageView;

/**
 * Keeps the notification side message's animating flag while its animation runs.
 */
public final class SideMessageAnimatorListener extends AnimatorListenerAdapter {
    public final NotificationSideMessageView view;

    public SideMessageAnimatorListener(NotificationSideMessageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after a cancel too, so the flag is cleared then as well.
        view.animating = false;
    }
}
