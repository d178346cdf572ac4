/*
 * Listener for the new-tab animation. On start it marks the view as animating, resets alpha to 1
 * and makes the view visible. On end, if fadeIn is set, it starts a 500 ms fade from 1 to 0 and
 * NewTabAnimationHideListener finishes the cleanup; otherwise the view is hidden at once.
 */
package app.oblebex.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import fancy.lib.securebrowser.ui.view.NewTabAnimationView;

// 新标签页动画的监听：开始时显示视图；结束时按需淡出或直接隐藏，并执行结束回调。
public final class NewTabAnimationShowListener extends AnimatorListenerAdapter {
    private final NewTabAnimationView view;

    public NewTabAnimationShowListener(NewTabAnimationView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        NewTabAnimationView view = this.view;
        if (view.fadeIn) {
            // 需要淡出 → 播放 fadeOut
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
            fadeOut.setDuration(500);
            fadeOut.addListener(new NewTabAnimationHideListener(view));
            fadeOut.start();
        } else {
            view.isAnimating = false;
            view.setVisibility(View.GONE);
        }

        // onAnimFinishTask runs right after the fade-out starts, not when it ends. With fadeIn
        // set, the view is still visible and isAnimating is still true while the callback runs.
        Runnable doneCallback = view.onAnimFinishTask;
        if (doneCallback != null) {
            doneCallback.run();
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        NewTabAnimationView view = this.view;
        view.isAnimating = true;
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
    }
}
