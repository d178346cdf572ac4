/*
 * Runs a stored task when a value animation ends. It first removes every update listener from the
 * given animator, so no frame callbacks remain attached when the task runs.
 */
package fancy.lib.videocompress.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import app.welvivio.BackgroundTaskRunnable;

public final class AnimatorEndActionListener extends AnimatorListenerAdapter {
    public final ValueAnimator animator;
    public final Runnable endAction;

    public AnimatorEndActionListener(ValueAnimator valueAnimator, BackgroundTaskRunnable runnable) {
        this.animator = valueAnimator;
        this.endAction = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The listeners are detached before the end task, not after it.
        this.animator.removeAllUpdateListeners();
        this.endAction.run();
    }
}
