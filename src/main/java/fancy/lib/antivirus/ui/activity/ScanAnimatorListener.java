/*
 * Tracks scan animations on AntivirusMainActivity: it raises the activity's animating flag at
 * start, which blocks back presses, and posts a follow-up 500 ms after the end.
 */
package fancy.lib.antivirus.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import tasks.RunnableDispatcher;

public final class ScanAnimatorListener extends AnimatorListenerAdapter {
    public static final int DEFAULT_REQUEST = 0;
    public final AntivirusMainActivity parentActivity;
    public ScanAnimatorListener(AntivirusMainActivity parentActivity) {
        this.parentActivity = parentActivity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        parentActivity.animating = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Posted on the activity's main-looper handler.
        parentActivity.handler.postDelayed(new RunnableDispatcher(this, 22), 500L);
    }
}
